/*
 * Stores configuration profiles in one SQL table over a single JDBC connection, reading every
 * statement's text from a properties resource. Each profile's configuration model is serialised to
 * an XML string for storage and parsed back into a model when rows are read. Selected device and
 * product fields are also written to their own columns. Callers set the data source, query helper
 * and file generator, then call init, which creates the table if a probe query fails, before using
 * insert, update, delete or select.
 */
package com.telmeria.scale.model.scalecore.data.profile.manager.dao;

import com.telmeria.scale.model.scalecore.data.model.SCConfigurationModel;
import com.telmeria.scale.model.scalecore.data.profile.manager.ConfigProfileDAO;
import com.telmeria.scale.model.scalecore.data.profile.manager.ConfigProfileEntity;
import com.telmeria.scale.model.scalecore.xml.ScaleCoreDOMBuilder;
import com.telmeria.scale.model.scalecore.xml.ScaleCoreDOMParser;
import com.telmeria.scale.model.scalecore.xml.ScaleCoreDocument;
import com.telmeria.scale.model.scalecore.xml.ScaleCoreFileGeneratorBean;
import com.telmeria.sql.DataAccessException;
import com.telmeria.sql.QueryUtils;
import com.telmeria.xml.XMLException;
import com.telmeria.xml.XMLReadUtil;
import com.telmeria.xml.XMLWriteUtil;

import java.io.IOException;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Properties;

import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;

public class ConfigProfileDaoJavaDB implements ConfigProfileDAO {

    private static final Logger logger = LoggerFactory.getLogger(ConfigProfileDaoJavaDB.class.getName());
    
    private Properties props;
    private DataSource dataSource;
    private QueryUtils queryUtils;
    /**
     * This one connection, opened in setDataSource, is shared by every query, so setDataSource
     * must run before init or any data call.
     */
    private Connection conn;
	/**
	 * configToString uses this generator on every insert and update, so it must be set before
	 * either one.
	 */
	private ScaleCoreFileGeneratorBean filegen;
	
	
	//-------------------------------------------------------
	public ConfigProfileDaoJavaDB() {
		super();
		props = new Properties();
		try {
			// The resource is looked up relative to this class's package; an IOException is only
			// logged and leaves props empty.
			props.load(ConfigProfileDaoJavaDB.class.getResourceAsStream("javadb.cfgProfile.properties"));
		} catch (IOException e) {
			logger.error(null, e);
		}
	}

	public void setDataSource( DataSource ds ) throws SQLException {
		dataSource = ds;
		conn = dataSource.getConnection();
	}
	
	public void setQueryUtils(QueryUtils u) {
		queryUtils = u;
	}
	
	public void init() throws DataAccessException {
		// The probe and the table creation both use conn, so this needs setDataSource first.
		if( !isDBOK() ) {
			initializeTables(); 
		}
	}

	private boolean isDBOK() {
		boolean dbOk = true;
		int ix = 0;
		try {
			// Any failure counts as a missing table, not only a missing table itself; the result
			// rows are never read.
			Statement s = conn.createStatement();
			ResultSet rs = s.executeQuery( props.getProperty("sql.select.all.cfgProfile" ) );
			s.close();
		} catch (Exception e) {
			logger.warn("Bad DB {}", e.getMessage());
			dbOk = false;
		}
		return dbOk;
	}

	private void initializeTables() throws DataAccessException {
        logger.info("Init DB");
		try {
			Statement s = conn.createStatement();
			s.executeUpdate( props.getProperty("sql.create.cfgProfile" ) );
			s.close();
		} catch (SQLException e) {
			throw new DataAccessException(e);
		}
        logger.info("Init DB Complete");		
	}
	
	//-------------------------------------------------------

	public void setFileGenerator(ScaleCoreFileGeneratorBean filegen) {
		this.filegen = filegen;
	}
	
	public ScaleCoreFileGeneratorBean getFileGenerator() {
		if( filegen != null ) {
	    	// Each call stamps the generator with the current time, using date, time to the second
	    	// and a zone offset such as +0100.
	    	SimpleDateFormat dateFormat= new SimpleDateFormat ("yyyy-MM-dd HH:mm:ssZ");
	    	filegen.setFileTimeStamp( dateFormat.format( new Date() ) );
		}
		return filegen;
	}
	
	//-------------------------------------------------------
	public ConfigProfileEntity insert( ConfigProfileEntity e ) throws DataAccessException, XMLException {
        logger.info("insert {}", e);
		int newid = -1;
		try {
			// Auto-commit is turned off so that the row is kept only when a usable key comes back.
			conn.setAutoCommit(false);
			PreparedStatement ps = conn.prepareStatement( props.getProperty("sql.insert.cfgProfile" ) , PreparedStatement.RETURN_GENERATED_KEYS );
			// Parameters 1 to 13 must match the placeholder order of the insert SQL in the
			// properties file, and update uses the same order.
			ps.setTimestamp(1, new Timestamp( e.getGeneratedTimestamp().getTime() ));
			ps.setString(2, e.getProfileID() );
			ps.setInt(3, e.getConfigModel().getSCMdlDevice().getUserModelCode() );
			ps.setString(4, e.getConfigModel().getSCMdlDevice().getUserModelName() );
			ps.setLong(5, e.getConfigModel().getSCMdlDevice().getSerialNmbr() );
			ps.setString(6, e.getConfigModel().getSCMdlDevice().getSerialNmbrProd() );
			ps.setInt(7, e.getConfigModel().getSCMdlProduct().getProductID() );
			ps.setInt(8, e.getConfigModel().getSCMdlProduct().getProductVersion() );
			ps.setString(9, e.getConfigModel().getSCMdlProduct().getSwVersion() );
			ps.setString(10, e.getConfigModel().getSCMdlProduct().getBuildDate() );
			ps.setString(11, e.getConfigModel().getSCMdlProduct().getBuildTime() );
			// The full model goes in as XML. The select methods rebuild entities only from the
			// name, xmlModel, id, generatedTimestamp and notes columns.
			ps.setString(12, configToString( e.getConfigModel() ) );
			ps.setString(13, e.getNotes() );
			newid = queryUtils.singleInsertAutoKey(ps);
			ps.close();
			// A negative key is treated as failure, so the row is rolled back and the entity keeps
			// its old id.
			if( newid >= 0 ) {
				conn.commit();
				e.setEntityID( newid );
			} else {
				conn.rollback();
			}
		} catch (SQLException ex) {
			throw new DataAccessException("Profile: " + e.getProfileID(), ex);
		}
		// The row is read back so the caller gets the stored form. If newid is still -1, select
		// finds no row and throws IndexOutOfBoundsException.
		return select(newid);
	}
	
	public void update( ConfigProfileEntity e ) throws DataAccessException, XMLException {
        logger.info("update {}", e);
		try {
			PreparedStatement ps = conn.prepareStatement( props.getProperty("sql.update.cfgProfile" ) );
			ps.setTimestamp(1, new Timestamp( e.getGeneratedTimestamp().getTime() ));
			ps.setString(2, e.getProfileID() );
			ps.setInt(3, e.getConfigModel().getSCMdlDevice().getUserModelCode() );
			ps.setString(4, e.getConfigModel().getSCMdlDevice().getUserModelName() );
			ps.setLong(5, e.getConfigModel().getSCMdlDevice().getSerialNmbr() );
			ps.setString(6, e.getConfigModel().getSCMdlDevice().getSerialNmbrProd() );
			ps.setInt(7, e.getConfigModel().getSCMdlProduct().getProductID() );
			ps.setInt(8, e.getConfigModel().getSCMdlProduct().getProductVersion() );
			ps.setString(9, e.getConfigModel().getSCMdlProduct().getSwVersion() );
			ps.setString(10, e.getConfigModel().getSCMdlProduct().getBuildDate() );
			ps.setString(11, e.getConfigModel().getSCMdlProduct().getBuildTime() );
			ps.setString(12, configToString( e.getConfigModel() ) );
			ps.setString(13, e.getNotes() );
			// The 14th placeholder takes the entity id, which picks the row to change.
			ps.setInt(14, e.getEntityID() );
			queryUtils.singleRowTransaction(conn, ps);
		} catch (SQLException ex) {
			throw new DataAccessException("Profile: " + e.getProfileID(), ex);
		}		
	}
	
	public void delete( ConfigProfileEntity e ) throws DataAccessException {
        logger.info("delete {}", e);
		try {
			conn.setAutoCommit(false);
			PreparedStatement ps = conn.prepareStatement( props.getProperty("sql.delete.cfgProfile" ) );
			ps.setInt(1, e.getEntityID() );
			// A commit happens only when exactly one row changed. An id with no row, such as -1,
			// is rolled back without an error.
			if( ps.executeUpdate() == 1 ) {
				conn.commit();
			}
			else {
				conn.rollback();
			}
			// Auto-commit is turned back on after either outcome, for the statements that follow.
			conn.setAutoCommit(true);
		} catch (SQLException ex) {
			throw new DataAccessException("Profile: " + e.getProfileID(), ex);
		}
		
	}
	
	//-------------------------------------------------------
	public ConfigProfileEntity select( final int id ) throws DataAccessException {
		ConfigProfileEntity p = null;
		try {
			PreparedStatement ps = conn.prepareStatement( props.getProperty("sql.select.cfgProfile" ) );
			ps.setInt(1, id );
			ResultSet rs = ps.executeQuery();
			if( rs.next() ) {
				String profileID = rs.getString("name");
				ScaleCoreDocument doc = null;
				try {
					doc = stringToDocument( rs.getString("xmlModel") ) ;
				} catch (Exception e) {
					// An unreadable XML model is reported as a DataAccessException, just like an
					// SQL failure.
					throw new DataAccessException(e);
				}
				p = new ConfigProfileEntity(profileID, doc.getScalecore());
				p.setEntityID( rs.getInt("id") );
				p.setGeneratedTimestamp( rs.getTimestamp("generatedTimestamp") );
				p.setNotes( rs.getString("notes") );

			}
			rs.close();
			ps.close();
		} catch (SQLException e) {
			throw new DataAccessException(null, e);
		} 
		if( p == null )
			throw new IndexOutOfBoundsException("No sensor definition for " + id );
		return p;
	}
	
	/**
	 * Rows are mapped the same way as in select(int). An empty table gives an empty list, and one
	 * row with bad XML fails the whole call.
	 */
	public ArrayList<ConfigProfileEntity> select() throws DataAccessException {
		ArrayList<ConfigProfileEntity> clist = new ArrayList<>();
		ConfigProfileEntity p = null;
		try {
			PreparedStatement ps = conn.prepareStatement( props.getProperty("sql.select.all.cfgProfile" ) );
			ResultSet rs = ps.executeQuery();
			while( rs.next() ) {
				String profileID = rs.getString("name");
				ScaleCoreDocument doc = null;
				try {
					doc = stringToDocument( rs.getString("xmlModel") ) ;
				} catch (Exception e) {
					throw new DataAccessException(e);
				}
				p = new ConfigProfileEntity(profileID, doc.getScalecore());
				p.setEntityID( rs.getInt("id") );
				p.setGeneratedTimestamp( rs.getTimestamp("generatedTimestamp") );
				p.setNotes( rs.getString("notes") );
				clist.add(p);
			}
			rs.close();
			ps.close();
		} catch (SQLException e) {
			throw new DataAccessException(null, e);
		} 
		return clist;
	}
	
	//-------------------------------------------------------
	private String configToString( SCConfigurationModel cfg ) throws XMLException {
		Document doc = null;
		ScaleCoreDOMBuilder docBuilder = new ScaleCoreDOMBuilder();
    	SimpleDateFormat dateFormat= new SimpleDateFormat ("yyyy-MM-dd HH:mm:ssZ");
    	// The timestamp is refreshed here as well as in getFileGenerator, so each stored XML
    	// carries the time it was written.
    	filegen.setFileTimeStamp( dateFormat.format( new Date() ) );
		doc = docBuilder.buildDocument(filegen, cfg);		
		XMLWriteUtil xmlW = new XMLWriteUtil( doc );
		StringWriter sw = new StringWriter();
		xmlW.writeDOM(sw);
		return sw.toString();
	}
	
	private ScaleCoreDocument stringToDocument( String xml ) throws Exception {
		XMLReadUtil xmlR = new XMLReadUtil();
		// Parsing happens in two stages: the XML text becomes a DOM, and then the DOM becomes the
		// ScaleCore document whose model the select methods use.
		Document doc = xmlR.readDOM( xml );
		ScaleCoreDOMParser xmlDocumentParser = new ScaleCoreDOMParser();
		ScaleCoreDocument scDoc = xmlDocumentParser.extractScaleCoreDocument(doc);
		return scDoc;
	}
}
