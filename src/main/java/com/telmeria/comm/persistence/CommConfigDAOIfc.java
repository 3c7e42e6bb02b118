package com.telmeria.comm.persistence;

import com.telmeria.sql.DataAccessException;

import java.util.List;

/**
 * DAO for CommConfigEntity
 */
public interface CommConfigDAOIfc {

	/**
	 * Inserts an entity into the persistence system
         * thows exceptions if a persistence entity exists with the same commIdentity
	 * 
	 * @param ccEntity entity to persist
	 */
	public CommConfigEntity insert(CommConfigEntity ccEntity) throws DataAccessException;

	/**
	 * Modifies an existing "CommConfigEntity" in persistence with the new values
	 * 
         * @param oldEntity 
	 * @param newEntity 
	 */
	public void update(CommConfigEntity oldEntity, CommConfigEntity newEntity) throws DataAccessException;

	/**
	 * Removes the specified "CommConfigEntity" from the store.
	 * 
	 * @param ccEntity The entity to be deleted. The commIdentity String is used to determine which item to remove.
	 * 
         * @throws DataAccessException if remove is not possible or unexpected error occurs
	 */
	public void delete(CommConfigEntity ccEntity) throws DataAccessException;

	/**
	 * Retrieves the "ComConfigEntity" found in persistence with the specified
         * commIdentity
	 * 
	 * @param commIdentity The commIdentity value on which to search.
	 * 
	 * @return The commConfigEntity found.
         * 
         * @throws DataAccessException if there is a problem retrieving the object
	 */
	public CommConfigEntity select(String commIdentity) throws DataAccessException;

	/**
         * 
         * @return a List<> of available "CommConfigEntity" values
	 * 
         * @throws DataAccessException if there is a problem retrieving the objects
	 */
	public List<CommConfigEntity> selectAll() throws DataAccessException;

}
