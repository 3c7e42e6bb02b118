/*
 * Defines how configuration profiles are stored: read one by entity id or all of them, insert,
 * update and delete, plus a file generator that implementations can use when they serialise a
 * profile's configuration.
 */
package com.telmeria.scale.model.scalecore.data.profile.manager;

import com.telmeria.scale.model.scalecore.xml.ScaleCoreFileGeneratorBean;
import com.telmeria.sql.DataAccessException;
import com.telmeria.xml.XMLException;

import java.util.ArrayList;

public interface ConfigProfileDAO {

	void setFileGenerator(ScaleCoreFileGeneratorBean filegen);
	ScaleCoreFileGeneratorBean getFileGenerator();
	ConfigProfileEntity select( int id ) throws DataAccessException;
	ArrayList<ConfigProfileEntity> select() throws DataAccessException;
	ConfigProfileEntity insert( ConfigProfileEntity cpe ) throws DataAccessException, XMLException;
	void update( ConfigProfileEntity cpe ) throws DataAccessException, XMLException;
	void delete( ConfigProfileEntity cpe ) throws DataAccessException;

}
