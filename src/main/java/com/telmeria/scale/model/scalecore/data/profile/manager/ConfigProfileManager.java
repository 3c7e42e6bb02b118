/*
 * Keeps an in-memory list of configuration profiles in step with a DAO and tells registered
 * listeners about each change. DAOLink loads every stored profile into the list. save inserts or
 * updates through the DAO, depending on whether the entity id is already listed, and delete
 * removes from both. Each step calls the DAO first and touches the list and listeners only if that
 * call returns without throwing. setDao must be called before any of these methods or
 * getFileGenerator.
 */
package com.telmeria.scale.model.scalecore.data.profile.manager;

import com.telmeria.scale.model.scalecore.data.profile.ConfigProfile;
import com.telmeria.scale.model.scalecore.data.profile.ConfigProfileList;
import com.telmeria.scale.model.scalecore.xml.ScaleCoreFileGeneratorBean;
import com.telmeria.sql.DataAccessException;
import com.telmeria.xml.XMLException;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConfigProfileManager implements ConfigProfileManagerListInterface {

	private static final Logger logger = LoggerFactory.getLogger(ConfigProfileManager.class.getName());
	
	private ConfigProfileDAO dao;
	private final ConfigProfileList profileList;
	private ArrayList<ConfigProfileManagerListener> listeners;

	
	//-------------------------------------------------------
	public ConfigProfileManager() {
		super();
		profileList = new ConfigProfileList();
		listeners = new ArrayList<>();
	}

	public void setDao(ConfigProfileDAO dao) {
		this.dao = dao;
	}
	
	public ScaleCoreFileGeneratorBean getFileGenerator() {
		return dao.getFileGenerator();
	}
	
	public ConfigProfileList getProfileList() {
		return profileList;
	}
	
	public void DAOLink() throws DataAccessException {
		ArrayList<ConfigProfileEntity> profiles = dao.select();
		logger.info("ConfigProfileManager.DAOLink.{}", profiles);
		// Appends without clearing, so calling DAOLink a second time would list the rows again;
		// refresh clears the list first.
		profileList.add(profiles);
		for( ConfigProfileEntity p: profiles ) {
			fireAdded(p.getEntityID());
		}
	}
	
	public void refresh() throws DataAccessException {
		profileList.clear();
		DAOLink();
	}
	
	//-------------------------------------------------------
	// Profile List methods
	//-------------------------------------------------------
	@Override
	public int getSize() {
		return profileList.getSize();
	}

	@Override
	public ConfigProfileEntity getElementAt(int index) {
		// The cast holds as long as only ConfigProfileEntity objects are put in the list, which is
		// what DAOLink and save add.
		return (ConfigProfileEntity)profileList.getElementAt(index);
	}
	
	/**
	 * This is a linear scan by entity id, not by list position; if no profile matches, it throws
	 * instead of returning null.
	 */
	private ConfigProfileEntity getEntity( int id ) throws IndexOutOfBoundsException {
		for( ConfigProfile p: profileList.toArray() ) {
			if( id == ((ConfigProfileEntity)p).getEntityID() )
				return (ConfigProfileEntity)p;
		}
		throw new IndexOutOfBoundsException();
	}

	//-------------------------------------------------------
	// DAO related methods
	//-------------------------------------------------------
	public void save(ConfigProfileEntity cpe) throws DataAccessException, XMLException {
		ConfigProfileEntity newEntity = null;
		try {
			// A missing id ends up here as an exception that is only logged, so it is read as "not
			// listed yet". For example, a new entity with id -1 takes the insert path.
			newEntity = getEntity(cpe.getEntityID());
		}
		catch( Exception e ) {
			logger.debug(null, e);
		}
		if( newEntity == null ) {
			dao.insert(cpe);
			profileList.add( cpe );
			// The DAO insert has already written the generated key into cpe, so listeners get the
			// new id rather than -1.
			fireAdded(cpe.getEntityID());
		}
		else {
			dao.update(cpe);
   	    	// Fields are copied onto the listed instance, so holders of that object see the edit
   	    	// even when cpe is a different copy.
   	    	newEntity.setGeneratedTimestamp( cpe.getGeneratedTimestamp() );
   	    	newEntity.setNotes( cpe.getNotes() );
   	    	newEntity.setProfileID( cpe.getProfileID() );
   	    	newEntity.setConfigModel( cpe.getConfigModel() );
			fireEdited(cpe.getEntityID());
		}
	}
	
	public void delete( ConfigProfileEntity cpe ) throws DataAccessException {
		dao.delete(cpe);
		profileList.remove(cpe);
		fireRemoved(cpe.getEntityID());
	}

	//-------------------------------------------------------
	// Listener related methods
	//-------------------------------------------------------
	@Override
	public void addConfigProfileManagerListener(ConfigProfileManagerListener list) {
		if( list == null )
			return;
		listeners.add(list);
	}

	@Override
	public void removeConfigProfileManagerListener(ConfigProfileManagerListener list) {
		if( list == null )
			return;
		listeners.remove(list);
	}

	private void fireAdded(int entityID) {
		// Notifications iterate a snapshot, so a listener can add or remove listeners during a
		// callback without disturbing the loop.
		ConfigProfileManagerListener[] array = listeners.toArray( new ConfigProfileManagerListener[0]);
		for( ConfigProfileManagerListener l : array ) {
			l.added(this, entityID);
		}
	}

	private void fireEdited(int entityID) {
		ConfigProfileManagerListener[] array = listeners.toArray( new ConfigProfileManagerListener[0]);
		for( ConfigProfileManagerListener l : array ) {
			l.edited(this, entityID);
		}
	}

	private void fireRemoved(int entityID) {
		ConfigProfileManagerListener[] array = listeners.toArray( new ConfigProfileManagerListener[0]);
		for( ConfigProfileManagerListener l : array ) {
			l.removed(this, entityID);
		}
	}

}
