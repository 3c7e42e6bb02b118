package com.telmeria.comm.persistence;

import com.telmeria.comm.CommType;
import com.telmeria.sql.DataAccessException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each entity is stored as flat keys in one Preferences node, named
 * commcfg.<commIdentity>.<field>, for example commcfg.scale1.tcp.port.
 */
public class CommConfigDAOPreferencesImpl implements CommConfigDAOIfc {

    private static final Logger logger = LoggerFactory.getLogger(CommConfigDAOPreferencesImpl.class.getName());
    private Preferences preferences = null;
    // Preferences constant keys
    private static final String DOT = ".";
    private static final String TOKEN_FIRST = "commcfg";
    private static final String PNODE_FIRST = TOKEN_FIRST + DOT;
    private static final String PNODE_ENTITYID = DOT + "entityID";
    private static final String PNODE_TYPE = DOT + "commtype";
    private static final String PNODE_AUTO = DOT + "autostart";
    private static final String PNODE_TCPHOST = DOT + "tcp.host";
    private static final String PNODE_TCPPORT = DOT + "tcp.port";
    private static final String PNODE_SERIALPORT = DOT + "serial.portname";
    private static final String PNODE_SERIALBAUD = DOT + "serial.baud";
    private static final String PNODE_SERIALPARITY = DOT + "serial.parity";
    private static final String PNODE_SERIALDATA = DOT + "serial.data";
    private static final String PNODE_SERIALSTOP = DOT + "serial.stop";
    private static final String PNODE_SERIALFLOW = DOT + "serial.flow";
    // Errors
    private static final String ERROR_NONODE = "No preferences node available";
    private static final String ERROR_UNSUPPORTED = "Unsupported Comm Type: ";
    private static final String ERROR_EXISTS = " already defined";
    private static final String ERROR_DOESNOTEXIST = " not defined";

    /**
     * Common method to be used to set the preferences node for the
     * implementation.
     *
     * @param preferences the backing store to be used to save the preference
     * values
     */
    public void setPreferences(final Preferences preferences) {
        this.preferences = preferences;
        try {
            String[] keys = preferences.keys();
            for (String key : keys) {
                // Logs every stored key and value when the node is set.
                logger.info("Preference Key:{} Value: {}", key, preferences.get(key, null));
            }
        } catch (BackingStoreException ex) {
            // A backing store failure is only logged; the node is still kept and later calls go
            // ahead.
            logger.error(null, ex);
        }
    }

    /**
     * Inserts an entity into the persistence system
     * 
     * @param ccEntity entity to persist
     */
    @Override
    public CommConfigEntity insert(CommConfigEntity ccEntity) throws DataAccessException {
        if (this.preferences == null) {
            throw new DataAccessException(CommConfigDAOPreferencesImpl.ERROR_NONODE);
        }
        // A null entity or a null commIdentity throws NullPointerException here, not
        // DataAccessException. Names made only of whitespace are rejected.
        if (ccEntity.getCommIdentity().trim().length() < 1) {
            throw new DataAccessException("Invalid name");
        }
        // The duplicate check is case-sensitive, because getNames returns the names exactly as
        // stored.
        if (hasCommIdentity(ccEntity.getCommIdentity())) {
            throw new DataAccessException(ccEntity.getCommIdentity() + CommConfigDAOPreferencesImpl.ERROR_EXISTS);
        }
        // The cast relies on the entity's commType matching its subclass; a mismatch throws
        // ClassCastException.
        switch (ccEntity.getCommType()) {
            case RS232:
                save((CommConfigSerialEntity) ccEntity);
                break;
            case TCPIP:
                save((CommConfigTCPClientEntity) ccEntity);
                break;
            default:
                throw new DataAccessException(CommConfigDAOPreferencesImpl.ERROR_UNSUPPORTED + ccEntity.getCommType());
        }
        return ccEntity;
    }

    /**
     * Modifies an existing "CommConfigEntity" in persistence with the new
     * values.
     * 
     * @param oldEntity 
     * @param newEntity 
     */
    @Override
    public void update(CommConfigEntity oldEntity, CommConfigEntity newEntity) throws DataAccessException {
        if (this.preferences == null) {
            throw new DataAccessException(CommConfigDAOPreferencesImpl.ERROR_NONODE);
        }
        if (newEntity.getCommIdentity().trim().length() < 1) {
            throw new DataAccessException("Invalid name");
        }
        // The rename test ignores case, but keys are case-sensitive. A rename that only changes
        // case skips the delete and leaves the old keys in place next to the new ones.
        if (!oldEntity.getCommIdentity().equalsIgnoreCase(newEntity.getCommIdentity())) {
            if (hasCommIdentity(newEntity.getCommIdentity())) {
                throw new DataAccessException(newEntity.getCommIdentity() + CommConfigDAOPreferencesImpl.ERROR_EXISTS);
            }
            // Removes the old keys before the new ones are written, so a failed save leaves
            // neither entry. The delete uses the old entity's type, so its keys are removed even
            // when the type changes.
            delete(oldEntity);
        }
        // With the same name and a changed type, keys for the old type stay in place, but restore
        // reads only the fields of the stored type.
        switch (newEntity.getCommType()) {
            case RS232:
                save((CommConfigSerialEntity) newEntity);
                break;
            case TCPIP:
                save((CommConfigTCPClientEntity) newEntity);
                break;
            default:
                throw new DataAccessException(CommConfigDAOPreferencesImpl.ERROR_UNSUPPORTED + newEntity.getCommType());
        }
    }

    /**
     * Removes the specified "CommConfigEntity" from the preferences store.
     * 
     * @param entity The entity to be deleted. The commIdentity String is used
     * to determine which item to remove.
     * 
     * @throws DataAccessException
     */
    @Override
    public void delete(CommConfigEntity entity) throws DataAccessException {
        if (this.preferences == null) {
            throw new DataAccessException(CommConfigDAOPreferencesImpl.ERROR_NONODE);
        }
        // Removes only the keys for the entity's current type; keys written under another type
        // stay in place.
        switch (entity.getCommType()) {
            case RS232:
                delete((CommConfigSerialEntity) entity);
                break;
            case TCPIP:
                delete((CommConfigTCPClientEntity) entity);
                break;
            default:
                throw new DataAccessException(CommConfigDAOPreferencesImpl.ERROR_UNSUPPORTED + entity.getCommType());
        }
    }

    /**
     * Retrieves the "ComConfigEntity" found in persistence with the specified
     * commIdentity.
     *
     * @param commIdentity The commIdentity value on which to search.
     *
     * @return The commConfigEntity found.
     *
     * @throws com.telmeria.sql.DataAccessException
     */
    @Override
    public CommConfigEntity select(String commIdentity) throws DataAccessException {
        if (this.preferences == null) {
            throw new DataAccessException(CommConfigDAOPreferencesImpl.ERROR_NONODE);
        }
        // Throws DataAccessException when the name is not stored, never returns null.
        return restore(commIdentity);
    }

    /**
     * Retrieves all entities available in the store.
     *
     * @return A list of the "CommConfigEntity" objects available in the store.
     *
     * @throws com.telmeria.sql.DataAccessException
     */
    @Override
    public List<CommConfigEntity> selectAll() throws DataAccessException {
        if (this.preferences == null) {
            throw new DataAccessException(CommConfigDAOPreferencesImpl.ERROR_NONODE);
        }
        ArrayList<CommConfigEntity> ccEntities = new ArrayList<CommConfigEntity>();
        // Comes from a HashSet, so the list order is not defined.
        HashSet<String> commIds = getNames();
        for (String commId : commIds) {
            ccEntities.add(restore(commId));
        }
        return ccEntities;
    }

    /**
     * Retrieves the set of all commIdentities
     *
     * @return HashSet<String> with the commIdentities, might be empty if no
     * stored values exist
     */
    private HashSet<String> getNames() {
        HashSet<String> values = new HashSet<String>();
        try {
            String[] keys = preferences.keys();
            for (String key : keys) {
                // The commIdentity is the part between the prefix and the comm type suffix, so it
                // may itself hold dots.
                if (key.startsWith(CommConfigDAOPreferencesImpl.PNODE_FIRST) && key.endsWith(CommConfigDAOPreferencesImpl.PNODE_TYPE)
                        && key.length() > CommConfigDAOPreferencesImpl.PNODE_FIRST.length() + CommConfigDAOPreferencesImpl.PNODE_TYPE.length()) {
                    values.add(key.substring(CommConfigDAOPreferencesImpl.PNODE_FIRST.length(), key.length() - CommConfigDAOPreferencesImpl.PNODE_TYPE.length())); // Ex. commcfg.commid.commtype
                }
            }
        } catch (BackingStoreException ex) {
            logger.error(null, ex);
        }
        return values;
    }

    /**
     * Checks the preferences store for existing values with given commIdentity
     *
     * @param commIdentity to check
     *
     * @return true if at least one value with this commIdentity is found
     */
    private boolean hasCommIdentity(final String commIdentity) {
        return getNames().contains(commIdentity);
    }

    // ----------------------------------------------------
    // -- TCP Client ----------------------------------------
    // ----------------------------------------------------
    /**
     * Deletes the specified TCP Client from the preferences store.
     *
     * @param ccEntity
     */
    private void delete(CommConfigTCPClientEntity ccEntity) throws DataAccessException {
        // remove only changes the node; nothing here calls flush, so the write to the backing
        // store is left to the Preferences implementation.
        preferences.remove(CommConfigDAOPreferencesImpl.PNODE_FIRST + ccEntity.getCommIdentity() + CommConfigDAOPreferencesImpl.PNODE_ENTITYID); // Entity ID --------------------
        preferences.remove(CommConfigDAOPreferencesImpl.PNODE_FIRST + ccEntity.getCommIdentity() + CommConfigDAOPreferencesImpl.PNODE_TYPE); // Comm Type ----------------------- 
        preferences.remove(CommConfigDAOPreferencesImpl.PNODE_FIRST + ccEntity.getCommIdentity() + CommConfigDAOPreferencesImpl.PNODE_AUTO); // Autostart ----------------------
        preferences.remove(CommConfigDAOPreferencesImpl.PNODE_FIRST + ccEntity.getCommIdentity() + CommConfigDAOPreferencesImpl.PNODE_TCPHOST); // TCP Host ------------------------
        preferences.remove(CommConfigDAOPreferencesImpl.PNODE_FIRST + ccEntity.getCommIdentity() + CommConfigDAOPreferencesImpl.PNODE_TCPPORT); // TCP Port ------------------------
    }

    /**
     * Saves the given TCP Client data to the preferences store.
     *
     * @param ccEntity
     */
    private void save(CommConfigTCPClientEntity ccEntity) throws DataAccessException {
        preferences.putInt(CommConfigDAOPreferencesImpl.PNODE_FIRST + ccEntity.getCommIdentity() + CommConfigDAOPreferencesImpl.PNODE_ENTITYID, ccEntity.getEntityID()); // Entity ID --------
        preferences.putInt(CommConfigDAOPreferencesImpl.PNODE_FIRST + ccEntity.getCommIdentity() + CommConfigDAOPreferencesImpl.PNODE_TYPE, ccEntity.getCommType().getValue()); // Comm Type --------
        preferences.putBoolean(CommConfigDAOPreferencesImpl.PNODE_FIRST + ccEntity.getCommIdentity() + CommConfigDAOPreferencesImpl.PNODE_AUTO, ccEntity.isAutostart()); // Autostart --------
        preferences.put(CommConfigDAOPreferencesImpl.PNODE_FIRST + ccEntity.getCommIdentity() + CommConfigDAOPreferencesImpl.PNODE_TCPHOST, ccEntity.getHost()); // TCP Host --------
        preferences.putInt(CommConfigDAOPreferencesImpl.PNODE_FIRST + ccEntity.getCommIdentity() + CommConfigDAOPreferencesImpl.PNODE_TCPPORT, ccEntity.getPort()); // TCP Port --------
    }
    // ----------------------------------------------------
    // -- Serial -------------------------------------------
    // ----------------------------------------------------

    /**
     * Deletes the specified serial port from the preferences store
     *
     * @param ccEntity
     */
    private void delete(CommConfigSerialEntity ccEntity) throws DataAccessException {
        preferences.remove(CommConfigDAOPreferencesImpl.PNODE_FIRST + ccEntity.getCommIdentity() + CommConfigDAOPreferencesImpl.PNODE_ENTITYID); // Entity ID --------------------
        preferences.remove(CommConfigDAOPreferencesImpl.PNODE_FIRST + ccEntity.getCommIdentity() + CommConfigDAOPreferencesImpl.PNODE_TYPE); // Comm Type ----------------------- 
        preferences.remove(CommConfigDAOPreferencesImpl.PNODE_FIRST + ccEntity.getCommIdentity() + CommConfigDAOPreferencesImpl.PNODE_AUTO); // Autostart ----------------------
        preferences.remove(CommConfigDAOPreferencesImpl.PNODE_FIRST + ccEntity.getCommIdentity() + CommConfigDAOPreferencesImpl.PNODE_SERIALPORT); // Port Name ----------------------
        preferences.remove(CommConfigDAOPreferencesImpl.PNODE_FIRST + ccEntity.getCommIdentity() + CommConfigDAOPreferencesImpl.PNODE_SERIALBAUD); // Serial Baud-Rate ---------------
        preferences.remove(CommConfigDAOPreferencesImpl.PNODE_FIRST + ccEntity.getCommIdentity() + CommConfigDAOPreferencesImpl.PNODE_SERIALPARITY); // Serial Parity
        preferences.remove(CommConfigDAOPreferencesImpl.PNODE_FIRST + ccEntity.getCommIdentity() + CommConfigDAOPreferencesImpl.PNODE_SERIALDATA); // Serial Data Bits
        preferences.remove(CommConfigDAOPreferencesImpl.PNODE_FIRST + ccEntity.getCommIdentity() + CommConfigDAOPreferencesImpl.PNODE_SERIALSTOP); // Serial Stop Bits
        preferences.remove(CommConfigDAOPreferencesImpl.PNODE_FIRST + ccEntity.getCommIdentity() + CommConfigDAOPreferencesImpl.PNODE_SERIALFLOW); // Serial Flow Control
    }

    /**
     * Saves the given serial data to the preferences store.
     *
     * @param ccEntity
     */
    private void save(CommConfigSerialEntity ccEntity) throws DataAccessException {
        // Writes every field each time, so an update under the same name overwrites in place.
        preferences.putInt(CommConfigDAOPreferencesImpl.PNODE_FIRST + ccEntity.getCommIdentity() + CommConfigDAOPreferencesImpl.PNODE_ENTITYID, ccEntity.getEntityID()); // Entity ID --------
        preferences.putInt(CommConfigDAOPreferencesImpl.PNODE_FIRST + ccEntity.getCommIdentity() + CommConfigDAOPreferencesImpl.PNODE_TYPE, ccEntity.getCommType().getValue()); // Comm Type --------
        preferences.putBoolean(CommConfigDAOPreferencesImpl.PNODE_FIRST + ccEntity.getCommIdentity() + CommConfigDAOPreferencesImpl.PNODE_AUTO, ccEntity.isAutostart()); // Autostart -------
        // Preferences.put throws NullPointerException on a null value, so the port name must be
        // set before saving.
        preferences.put(CommConfigDAOPreferencesImpl.PNODE_FIRST + ccEntity.getCommIdentity() + CommConfigDAOPreferencesImpl.PNODE_SERIALPORT, ccEntity.getPortname()); // Port Name -------
        preferences.putInt(CommConfigDAOPreferencesImpl.PNODE_FIRST + ccEntity.getCommIdentity() + CommConfigDAOPreferencesImpl.PNODE_SERIALBAUD, ccEntity.getBaudRate()); // Serial Baud-Rate
        preferences.putInt(CommConfigDAOPreferencesImpl.PNODE_FIRST + ccEntity.getCommIdentity() + CommConfigDAOPreferencesImpl.PNODE_SERIALPARITY, ccEntity.getParity()); // Parity-----------
        preferences.putInt(CommConfigDAOPreferencesImpl.PNODE_FIRST + ccEntity.getCommIdentity() + CommConfigDAOPreferencesImpl.PNODE_SERIALDATA, ccEntity.getDataBits()); // Data Bits --------
        preferences.putInt(CommConfigDAOPreferencesImpl.PNODE_FIRST + ccEntity.getCommIdentity() + CommConfigDAOPreferencesImpl.PNODE_SERIALSTOP, ccEntity.getStopBits()); // Stop Bits -------
        preferences.putInt(CommConfigDAOPreferencesImpl.PNODE_FIRST + ccEntity.getCommIdentity() + CommConfigDAOPreferencesImpl.PNODE_SERIALFLOW, ccEntity.getFlowControl()); // Flow Control -------
    }
    // ----------------------------------------------------------

    /**
     * Retrieves previously stored commConfigEntity with the given commIdentity
     *
     * @param commIdentity value to use for lookup
     *
     * @return the stored CommConfigEntity with the given commIdentity
     *
     * @throws DataAccessException if no such entity exists or its comm type
     * is not supported
     */
    private CommConfigEntity restore(final String commIdentity) throws DataAccessException {
        // Every restore rescans all keys through getNames, so selectAll does one full scan per
        // entity.
        if (!hasCommIdentity(commIdentity)) {
            throw new DataAccessException(commIdentity + CommConfigDAOPreferencesImpl.ERROR_DOESNOTEXIST);
        }
        CommType commType = getCommType(commIdentity);
        CommConfigEntity ccEntity = null;
        switch (commType) {
            case RS232:
                ccEntity = new CommConfigSerialEntity();
                ccEntity.setCommIdentity(commIdentity);
                // Values that are missing fall back to defaults: entity id -1, 9600 baud, 8 data
                // bits, 1 stop bit, and 0 for parity and flow.
                ccEntity.setEntityID(preferences.getInt(CommConfigDAOPreferencesImpl.PNODE_FIRST + commIdentity + CommConfigDAOPreferencesImpl.PNODE_ENTITYID, -1)); // Entity Id
                ccEntity.setAutostart(preferences.getBoolean(CommConfigDAOPreferencesImpl.PNODE_FIRST + commIdentity + CommConfigDAOPreferencesImpl.PNODE_AUTO, false)); // Autostart
                ((CommConfigSerialEntity) ccEntity).setPortname(preferences.get(CommConfigDAOPreferencesImpl.PNODE_FIRST + commIdentity + CommConfigDAOPreferencesImpl.PNODE_SERIALPORT, "")); // Port name
                ((CommConfigSerialEntity) ccEntity).setBaudRate(preferences.getInt(CommConfigDAOPreferencesImpl.PNODE_FIRST + commIdentity + CommConfigDAOPreferencesImpl.PNODE_SERIALBAUD, 9600)); // Baud rate
                ((CommConfigSerialEntity) ccEntity).setParity(preferences.getInt(CommConfigDAOPreferencesImpl.PNODE_FIRST + commIdentity + CommConfigDAOPreferencesImpl.PNODE_SERIALPARITY, 0));
                ((CommConfigSerialEntity) ccEntity).setDataBits(preferences.getInt(CommConfigDAOPreferencesImpl.PNODE_FIRST + commIdentity + CommConfigDAOPreferencesImpl.PNODE_SERIALDATA, 8));
                ((CommConfigSerialEntity) ccEntity).setStopBits(preferences.getInt(CommConfigDAOPreferencesImpl.PNODE_FIRST + commIdentity + CommConfigDAOPreferencesImpl.PNODE_SERIALSTOP, 1));
                ((CommConfigSerialEntity) ccEntity).setFlowControl(preferences.getInt(CommConfigDAOPreferencesImpl.PNODE_FIRST + commIdentity + CommConfigDAOPreferencesImpl.PNODE_SERIALFLOW, 0));
                return ccEntity;
            case TCPIP:
                ccEntity = new CommConfigTCPClientEntity();
                ccEntity.setCommIdentity(commIdentity);
                ccEntity.setEntityID(preferences.getInt(CommConfigDAOPreferencesImpl.PNODE_FIRST + commIdentity + CommConfigDAOPreferencesImpl.PNODE_ENTITYID, -1)); // Entity Id
                ccEntity.setAutostart(preferences.getBoolean(CommConfigDAOPreferencesImpl.PNODE_FIRST + commIdentity + CommConfigDAOPreferencesImpl.PNODE_AUTO, false)); // Autostart
                ((CommConfigTCPClientEntity) ccEntity).setHost(preferences.get(CommConfigDAOPreferencesImpl.PNODE_FIRST + commIdentity + CommConfigDAOPreferencesImpl.PNODE_TCPHOST, "")); // Host name
                ((CommConfigTCPClientEntity) ccEntity).setPort(preferences.getInt(CommConfigDAOPreferencesImpl.PNODE_FIRST + commIdentity + CommConfigDAOPreferencesImpl.PNODE_TCPPORT, 0)); // Port number
                return ccEntity;
        }
        // Still here --- no supported comm type
        throw new DataAccessException(CommConfigDAOPreferencesImpl.ERROR_UNSUPPORTED + commType);
    }

    /**
     * Retrieves the commType stored for the given commIdentity.
     *
     * @param commIdentity
     * 
     * @throws com.telmeria.sql.DataAccessException if the stored value is not
     * a known comm type
     * @return The CommType for the given commIdentity
     */
    private CommType getCommType(final String commIdentity) throws DataAccessException {
        // Stays at -1 when the type key is missing, and -1 then goes into the error message.
        int ct = -1;
        try {
            ct = preferences.getInt(CommConfigDAOPreferencesImpl.PNODE_FIRST + commIdentity + CommConfigDAOPreferencesImpl.PNODE_TYPE, -1);
            // Expects CommType.getCommType to throw IndexOutOfBoundsException for an unknown
            // value; that exception is turned into DataAccessException.
            return CommType.getCommType(ct);
        } catch (IndexOutOfBoundsException ex) {
            throw new DataAccessException(CommConfigDAOPreferencesImpl.ERROR_UNSUPPORTED + ct, ex);
        }
    }
}
