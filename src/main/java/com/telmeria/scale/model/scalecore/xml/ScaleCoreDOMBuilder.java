/*
 * Turns a file-generator bean and a scale configuration model into a new W3C DOM document whose
 * root ScaleCore element holds a FileGenerator child followed by an SCModel child. buildDocument
 * is the entry point: it creates the empty document and then descends through the many buildNode
 * overloads, which Java picks by each argument's static type. Each builder creates one element,
 * fills it and returns it unattached, and the caller appends it. Small enum-style values become a
 * code-and-description pair, flag sets become one child per flag, and lists become a wrapper
 * element with one child per entry. The class keeps no fields, so the only shared state is the
 * Document passed down every call, and every element is created from that same document.
 */
package com.telmeria.scale.model.scalecore.xml;

import com.telmeria.scale.model.scalecore.data.CalStatusEnum;
import com.telmeria.scale.model.scalecore.data.Countby;
import com.telmeria.scale.model.scalecore.data.DACStatusBF;
import com.telmeria.scale.model.scalecore.data.FKeyDefEnum;
import com.telmeria.scale.model.scalecore.data.LedIntensityEnum;
import com.telmeria.scale.model.scalecore.data.LedSleepModeEnum;
import com.telmeria.scale.model.scalecore.data.MathStatusBF;
import com.telmeria.scale.model.scalecore.data.RerouteModeEnum;
import com.telmeria.scale.model.scalecore.data.SensorFeaturesBF;
import com.telmeria.scale.model.scalecore.data.SensorTypeEnum;
import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;
import com.telmeria.scale.model.scalecore.data.SensorValueTypeEnum;
import com.telmeria.scale.model.scalecore.data.StandardModeBF;
import com.telmeria.scale.model.scalecore.data.SummingModeEnum;
import com.telmeria.scale.model.scalecore.data.SummingModeFocusEnum;
import com.telmeria.scale.model.scalecore.data.SysPowerOffModeEnum;
import com.telmeria.scale.model.scalecore.data.TotalModeEnum;
import com.telmeria.scale.model.scalecore.data.model.SCConfigurationModel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlBargraphConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlCalPoint;
import com.telmeria.scale.model.scalecore.data.model.SCMdlCalTable;
import com.telmeria.scale.model.scalecore.data.model.SCMdlCalTableOverhead;
import com.telmeria.scale.model.scalecore.data.model.SCMdlDACChannel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlDevice;
import com.telmeria.scale.model.scalecore.data.model.SCMdlFeaturesConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlLCSensor;
import com.telmeria.scale.model.scalecore.data.model.SCMdlLiftCountConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlListenerConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlMathChannel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlMeterFeaturesConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlPeakConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlPrintFormatter;
import com.telmeria.scale.model.scalecore.data.model.SCMdlPrintStringComposite;
import com.telmeria.scale.model.scalecore.data.model.SCMdlProduct;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorDisplayConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorMotionConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorScanlist;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorTotalConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorTtlOnAcceptConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorZeroConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSetpointConfig;
import com.telmeria.xml.XMLBuildUtil;
import com.telmeria.xml.XMLException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Builds a new DOM document based on the passed ScaleCoreFileGeneratorBean
 * and SCConfigurationModel data. A complete tree hierarchy is created in 
 * the new document.
 * 
 */
public class ScaleCoreDOMBuilder 
{

	/**
	 * Creates a fresh document through the default DocumentBuilderFactory and fills it. Only the
	 * parser-configuration exception and the factory-configuration error are wrapped in
	 * XMLException. A runtime failure inside any buildNode call, such as a NullPointerException
	 * from a null model part, reaches the caller unwrapped, and no partial document is returned in
	 * that case.
	 */
	public Document buildDocument( ScaleCoreFileGeneratorBean bean, SCConfigurationModel model ) throws XMLException
	{
		Document doc;
		try 
		{
			doc = DocumentBuilderFactory.newInstance()
					.newDocumentBuilder()
					.newDocument();
			// The root gets the bean part first and the model part second, and it is attached to
			// the document only after both children are built.
			Element newElement = doc.createElement( "ScaleCore" );
			newElement.appendChild( buildNode( doc, bean ) );
			newElement.appendChild( buildNode( doc, model ) );

			doc.appendChild( newElement );
		} 
		catch (ParserConfigurationException e) 
		{
			throw new XMLException( e );
		}
		catch (FactoryConfigurationError e)
		{
			// FactoryConfigurationError is an Error, not an Exception, so the clause above does
			// not cover it; it is wrapped in the same checked XMLException, so callers handle a
			// single type.
			throw new XMLException( e );
		}
		return doc;
	}
	
	/**
	 * Writes the generator metadata as four named children in fixed order. Each value goes
	 * straight from its bean getter to XMLBuildUtil.appendTextNode with the new element as parent,
	 * with no conversion in this class.
	 */
	public Element buildNode( Document doc, ScaleCoreFileGeneratorBean gBean )
	{
		Element rtn = doc.createElement( "FileGenerator" );
		
		XMLBuildUtil.appendTextNode( doc, rtn, 
				"AppID", 
				gBean.getAppID() );
		XMLBuildUtil.appendTextNode( doc, rtn, 
				"AppName", 
				gBean.getAppName() );
		XMLBuildUtil.appendTextNode( doc, rtn, 
				"AppVersion", 
				gBean.getAppVersion() );
		XMLBuildUtil.appendTextNode( doc, rtn, 
				"FileTimeStamp", 
				gBean.getFileTimeStamp() );
		
		return rtn;
	}

	/**
	 * Builds the SCModel subtree in a fixed child order. It starts with device, product and
	 * standard mode. Next come seven list sections that are always present, then two optional
	 * print lists, then bargraph, system-function and meter-function sections, and last the
	 * optional scan lists. Within each list, entries keep the order the model's list method
	 * returns them in.
	 */
	public Element buildNode( Document doc, SCConfigurationModel model )
	{
		Element rtn = doc.createElement( "SCModel" );

		// device
		rtn.appendChild( buildNode( doc, model.getSCMdlDevice() ) );
		// product
		rtn.appendChild( buildNode( doc, model.getSCMdlProduct() ) );
		// standardmode
		rtn.appendChild( buildNode( doc, model.getStandardMode() ) );
		// SensorConfigList
		Element sensorConfigList = doc.createElement( "SensorCfgList" );
		// These first seven wrappers are appended even when the model list is empty; the loop then
		// adds no children and the file holds an empty SensorCfgList or similar element.
		for( SCMdlSensorConfig sensorConfig : model.listSCMdlSensorConfig() )
		{
			sensorConfigList.appendChild( buildNode( doc, sensorConfig ) );
		}
		rtn.appendChild( sensorConfigList );
		// CalTableList
		Element calTableList = doc.createElement( "CalTableList" );
		for( SCMdlCalTable calTable : model.listSCMdlCalTable() )
		{
			calTableList.appendChild( buildNode( doc, calTable ) );
		}
		rtn.appendChild( calTableList );
		// LCSensorList
		Element lcSensorList = doc.createElement( "LCSensorList" );
		// Each LCSensor entry embeds its own sensor configuration again through the same builder,
		// so sensor settings appear both in SensorCfgList and inside every LCSensor.
		for( SCMdlLCSensor lcSensor : model.listSCMdlLCSensor() )
		{
			lcSensorList.appendChild( buildNode( doc, lcSensor ) );
		}
		rtn.appendChild( lcSensorList );
		// MathChannelList
		Element mathChannelList = doc.createElement( "MathChannelList" );
		for( SCMdlMathChannel mathChannel : model.listSCMdlMathChannel() )
		{
			mathChannelList.appendChild( buildNode( doc, mathChannel ) );
		}
		rtn.appendChild( mathChannelList );
		// DACChannelList
		Element dacChannelList = doc.createElement( "DACChannelList" );
		for( SCMdlDACChannel dacChannel : model.listSCMdlDACChannel() )
		{
			dacChannelList.appendChild( buildNode( doc, dacChannel ) );
		}
		rtn.appendChild( dacChannelList );
		// SetpointList
		Element setpointList = doc.createElement( "SetpointList" );
		for( SCMdlSetpointConfig setpoint : model.listSCMdlSetpointConfig() )
		{
			setpointList.appendChild( buildNode( doc, setpoint ) );
		}
		rtn.appendChild( setpointList );
		// ListenerList
		Element scMdlListenerList = doc.createElement( "ListenerList" );
		for( SCMdlListenerConfig listener : model.listSCMdlListenerConfig() )
		{
			scMdlListenerList.appendChild( buildNode( doc, listener ) );
		}
		rtn.appendChild( scMdlListenerList );
		// PrintCompositeList
		if( model.sizeSCMdlPrintStringComposite() > 0 )
		{
			// Unlike the sections above, PrintCompositeList is emitted only when the size check
			// finds at least one entry. With zero entries the element is absent rather than empty,
			// so a file may lack it entirely.
			Element printCompositeList = doc.createElement( "PrintCompositeList" );
			for( SCMdlPrintStringComposite psc : model.listSCMdlPrintStringComposite() )
			{
				printCompositeList.appendChild( buildNode( doc, psc ) );
			}
			rtn.appendChild( printCompositeList );
		}
		// PrintFormatterList
		if( model.sizeSCMdlPrintFormatter() > 0 )
		{
			// Same rule as the print composites: zero formatters means no PrintFormatterList
			// element at all.
			Element printFormatterList = doc.createElement( "PrintFormatterList" );
			for( SCMdlPrintFormatter pf : model.listSCMdlPrintFormatter() )
			{
				printFormatterList.appendChild( buildNode( doc, pf ) );
			}
			rtn.appendChild( printFormatterList );
		}
		// Bargraph
		SCMdlBargraphConfig bargraphConfig = model.getSCMdlBargraphConfig();
		// The bargraph section is appended unconditionally, with no size or presence check like
		// the print lists have.
		rtn.appendChild( buildNode( doc, bargraphConfig ) );
		// SysFunctions
		rtn.appendChild( buildNode( doc, model.supportsSCMdlFeaturesConfig(), model.getSCMdlFeaturesConfig() ) );
		// MeterFunctions
		rtn.appendChild( buildNode( doc, model.supportsSCMdlMeterFeaturesConfig(), model.getSCMdlMeterFeaturesConfig() ) );
		// SensorScanlistList
		if( model.sizeSCMdlSensorScanlist() > 0 )
		{
			// Scan lists follow the optional rule and come last, after the two function sections,
			// so SensorScanlistList is either the final child of SCModel or missing.
			Element sensorScanlistList = doc.createElement( "SensorScanlistList" );
			for( SCMdlSensorScanlist sensorScanlist : model.listSCMdlSensorScanlist() )
			{
				sensorScanlistList.appendChild( buildNode( doc, sensorScanlist ) );
			}
			rtn.appendChild( sensorScanlistList );
		}
		
		return rtn;
	}

	/**
	 * The device ID is reduced to its getValue() result. The product and embedded serial numbers
	 * come from separate getters and land in ProductSN and EmbeddedSN respectively.
	 */
	public Element buildNode( Document doc, SCMdlDevice mdlDevice )
	{
		Element rtn = doc.createElement( "Device" );
		XMLBuildUtil.appendTextNode( doc, rtn, "DevID", mdlDevice.getDeviceID().getValue() );
		XMLBuildUtil.appendTextNode( doc, rtn, "userModelCode", mdlDevice.getUserModelCode() );
		XMLBuildUtil.appendTextNode( doc, rtn, "userModelName", mdlDevice.getUserModelName() );
		XMLBuildUtil.appendTextNode( doc, rtn, "ProductSN", mdlDevice.getSerialNmbrProd() );
		XMLBuildUtil.appendTextNode( doc, rtn, 
				"EmbeddedSN",
				mdlDevice.getSerialNmbr() );

		return rtn;
	}
	
	/**
	 * Copies five product identity values, from product ID through build time, into same-order
	 * children; how each value becomes text is left to XMLBuildUtil.appendTextNode.
	 */
	public Element buildNode( Document doc, SCMdlProduct product )
	{
		Element rtn = doc.createElement( "Product" );
		
		XMLBuildUtil.appendTextNode( doc, rtn, 
				"ProdID", 
				product.getProductID() );
		XMLBuildUtil.appendTextNode( doc, rtn, 
				"ProdVersion", 
				product.getProductVersion() );
		XMLBuildUtil.appendTextNode( doc, rtn, 
				"SoftVersion", 
				product.getSwVersion() );
		XMLBuildUtil.appendTextNode( doc, rtn, 
				"BuildDate", 
				product.getBuildDate() );
		XMLBuildUtil.appendTextNode( doc, rtn, 
				"BuildTime", 
				product.getBuildTime() );
		
		return rtn;
	}
	
	/**
	 * Splits one StandardModeBF into four children: the motion-detect, AZM and zero-at-power-up
	 * flags, each read through its is-getter, then the getStandardMode value under LFTStandard.
	 */
	public Element buildNode( Document doc, StandardModeBF standardMode )
	{
		Element rtn = doc.createElement( "StandardMode" );
		XMLBuildUtil.appendTextNode( doc, rtn, 
				"motionDetect", 
				standardMode.isMotionDetectEnabled() );
		XMLBuildUtil.appendTextNode( doc, rtn, 
				"AZMEnabled", 
				standardMode.isAZMEnabled() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"ZeroPwrUp",
				standardMode.isZeroPwrUpEnabled() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"LFTStandard",
				standardMode.getStandardMode() );
		return rtn;
	}

	/**
	 * This builder serves both the top-level SensorCfgList and every LCSensor entry, so a change
	 * to its tags or order alters both places in the file. Features and sensor type become nested
	 * elements, interleaved with the ID, conversion speed and name text children in the order
	 * written here.
	 */
	public Element buildNode( Document doc, SCMdlSensorConfig sensorConfig )
	{
		Element rtn = doc.createElement( "SensorConfiguration" );
		XMLBuildUtil.appendTextNode( doc, rtn, "SensorID", sensorConfig.getSensorID() );
		// features
		rtn.appendChild( buildNode( doc, sensorConfig.getFeatures() ) );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"ConvSpeed",
				sensorConfig.getCnvSpeed() );
		// sensorType
		rtn.appendChild( buildNode( doc, sensorConfig.getType() ) );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"SensorName",
				sensorConfig.getName() );

		return rtn;
	}

	/**
	 * Sensor type becomes a code from getValue() and a description from toString(), so the
	 * description text depends on how the enum's toString is written.
	 */
	public Element buildNode( Document doc, SensorTypeEnum sensorType )
	{
		Element rtn = doc.createElement( "SensorType" );
		XMLBuildUtil.appendTextNode( doc, rtn, "SensorTypeID", sensorType.getValue() );
		XMLBuildUtil.appendTextNode( doc, rtn, "SensorTypeDesc", sensorType.toString() );

		return rtn;
	}

	/**
	 * Five sensor feature values become children: three booleans from the is-getters, then the
	 * reference-voltage and filter values as their getters return them.
	 */
	public Element buildNode( Document doc, SensorFeaturesBF sensorFeatures )
	{
		Element rtn = doc.createElement( "Features" );
		XMLBuildUtil.appendTextNode( doc, rtn, "snsrEnabled", sensorFeatures.isEnabled() );
		XMLBuildUtil.appendTextNode( doc, rtn, "snsrACExc", sensorFeatures.isACExc() );
		XMLBuildUtil.appendTextNode( doc, rtn, "snsrTempComp", sensorFeatures.isTempComp() );
		XMLBuildUtil.appendTextNode( doc, rtn, "snsrVRef", sensorFeatures.getVRef() );
		XMLBuildUtil.appendTextNode( doc, rtn, "snsrFilter", sensorFeatures.getFilter() );

		return rtn;
	}

	/**
	 * A calibration table is its overhead element followed by one CalPoint per entry of
	 * getCalpoints(), in iteration order; a table with no points yields only the overhead child.
	 */
	public Element buildNode( Document doc, SCMdlCalTable calTable )
	{
		Element rtn = doc.createElement( "CalTable" );

		rtn.appendChild( buildNode( doc, calTable.getOverhead() ) );
		for( SCMdlCalPoint scMdlCalPoint : calTable.getCalpoints() )
		{
			rtn.appendChild( buildNode( doc, scMdlCalPoint ) );
		}

		return rtn;
	}

	/**
	 * The overhead nests three sub-elements among its text children: the calibration status as a
	 * code and description, the countby, and the units.
	 */
	public Element buildNode( Document doc, SCMdlCalTableOverhead scMdlCTO )
	{
		Element rtn = doc.createElement( "CalTableOverhead" );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"caltblNumber",
				scMdlCTO.getCalTableNmbr() );
		XMLBuildUtil.appendTextNode( doc, rtn, 
				"sensorID",
				scMdlCTO.getSensorID() );
		rtn.appendChild( buildNode( doc, scMdlCTO.getCalStatus() ) );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"capacity",
				scMdlCTO.getCapacity() );
		// The countby is passed here as two separate getter values rather than as a Countby
		// object. The overload is chosen by their static types and is expected to produce the same
		// CountBy element as the Countby form.
		rtn.appendChild( buildNode( doc, scMdlCTO.getCountbyi(), scMdlCTO.getCountbydp() ) );
		rtn.appendChild( buildNode( doc, scMdlCTO.getUnits() ) );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"tempZone",
				scMdlCTO.getTempzone() );

		return rtn;
	}

	/**
	 * Each point repeats its table number next to its index, so a CalPoint element carries its
	 * table number as well as its position under the CalTable parent. The ADC count and value are
	 * written as returned.
	 */
	public Element buildNode( Document doc, SCMdlCalPoint scMdlCalPoint )
	{
		Element rtn = doc.createElement( "CalPoint" );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"cptable",
				scMdlCalPoint.getCalTableNmbr() );
		XMLBuildUtil.appendTextNode( doc, rtn, "cpindex",
				scMdlCalPoint.getCalPoint() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"adcCount",
				scMdlCalPoint.getAdcCount() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"value",
				scMdlCalPoint.getValue() );

		return rtn;
	}
	
	/**
	 * Assembles a load-cell sensor from ten sub-configurations in fixed order. The three zero
	 * configurations share one builder that takes the element name as a parameter, so
	 * ZeroStandard, ZeroNTEP and ZeroOIML have identical child structure.
	 */
	public Element buildNode( Document doc, SCMdlLCSensor scMdlLCSensor )
	{
		Element rtn = doc.createElement( "LCSensor" );
		SCMdlSensorConfig scMdlSensorConfig = scMdlLCSensor.getSensorCfg();
		rtn.appendChild( buildNode( doc, scMdlSensorConfig ) );
		SCMdlSensorDisplayConfig scMdlSensorDisplayConfig = scMdlLCSensor.getDisplayCfg();
		rtn.appendChild( buildNode( doc, scMdlSensorDisplayConfig ) );
		SCMdlSensorZeroConfig scMdlSensorZeroConfig = scMdlLCSensor.getZeroCfgStd();
		rtn.appendChild( buildNode( doc, scMdlSensorZeroConfig, 
				"ZeroStandard" ) );
		// The zero-config variable is reused for each standard; each element is built and appended
		// before the next assignment.
		scMdlSensorZeroConfig = scMdlLCSensor.getZeroCfgNTEP();
		rtn.appendChild( buildNode( doc, scMdlSensorZeroConfig, 
				"ZeroNTEP" ) );
		scMdlSensorZeroConfig = scMdlLCSensor.getZeroCfgOIML();
		rtn.appendChild( buildNode( doc, scMdlSensorZeroConfig, 
				"ZeroOIML" ) );
		SCMdlSensorMotionConfig scMdlSensorMotionConfig = scMdlLCSensor.getMotionCfg();
		rtn.appendChild( buildNode( doc, scMdlSensorMotionConfig ) );
		SCMdlSensorTotalConfig scMdlSensorTotalConfig = scMdlLCSensor.getTotalCfg();
		rtn.appendChild( buildNode( doc, scMdlSensorTotalConfig ) );
		SCMdlSensorTtlOnAcceptConfig scMdlSensorTtlOnAcceptConfig = scMdlLCSensor.getTargetCfg();
		rtn.appendChild( buildNode( doc, scMdlSensorTtlOnAcceptConfig ) );
		SCMdlLiftCountConfig scMdlLiftCountConfig = scMdlLCSensor.getLiftcountCfg();
		rtn.appendChild( buildNode( doc, scMdlLiftCountConfig ) );
		SCMdlPeakConfig scMdlPeakConfig = scMdlLCSensor.getPeakCfg();
		// isPeakSupported() returns a Boolean object that is unboxed with booleanValue(); a null
		// there throws NullPointerException before the peak element is built. The peak settings
		// are written even when support is false.
		rtn.appendChild( buildNode( doc, 
				scMdlLCSensor.isPeakSupported().booleanValue(), 
				scMdlPeakConfig ) );
		return rtn;
	}
	
	/**
	 * Display config holds a count-by unit and an output unit, and each goes through the same
	 * Units builder. The result is two sibling Units elements told apart only by order: count-by
	 * units first, output units second.
	 */
	public Element buildNode( Document doc, SCMdlSensorDisplayConfig displayConfig )
	{
		Element rtn = doc.createElement( "SensorDisplayCfg" );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"sensorID",
				displayConfig.getSensorID() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"Capacity",
				displayConfig.getCapacity() );
		rtn.appendChild( buildNode( doc, displayConfig.getCountbyi(), displayConfig.getCountbydp() ) );
		rtn.appendChild( buildNode( doc, displayConfig.getCbUnits() ) );
		rtn.appendChild( buildNode( doc, displayConfig.getOpUnits() ) );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"PcntUnderload",
				displayConfig.getPcntUnderload() );
		
		return rtn;
	}
	
	/**
	 * The tag name parameter lets one builder serve three zero standards. The caller must pass a
	 * legal XML element name, because DOM createElement rejects illegal names with a DOMException.
	 */
	public Element buildNode( Document doc, SCMdlSensorZeroConfig zeroConfig, String tagName )
	{
		Element rtn = doc.createElement( tagName );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"sensorID",
				zeroConfig.getSensorID() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"ZeroBandLow",
				zeroConfig.getZeroBandLow() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"ZeroBandHi",
				zeroConfig.getZeroBandHi() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"AZMRange",
				zeroConfig.getAzmRange() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"AZMPeriod",
				zeroConfig.getAzmPeriod() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"PwrUpZeroLow",
				zeroConfig.getPwrupZeroLow() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"PwrUpZeroHigh",
				zeroConfig.getPwrupZeroHi() );
		
		return rtn;
	}
	
	/**
	 * Writes the sensor ID, then the motion period, band and pending time, each as returned by its
	 * getter.
	 */
	public Element buildNode( Document doc, SCMdlSensorMotionConfig motionConfig )
	{
		Element rtn = doc.createElement( "MotionConfiguration" );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"sensorID",
				motionConfig.getSensorID() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"MotionPeriod",
				motionConfig.getPeriod() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"MotionBand",
				motionConfig.getBand() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"PendingTime",
				motionConfig.getPendingTime() );
		
		return rtn;
	}
	
	/**
	 * Three children come from the object returned by getLcOpMode(), which is called once per
	 * flag. The total mode is nested as a code and description between those op-mode flags and the
	 * thresholds.
	 */
	public Element buildNode( Document doc, SCMdlSensorTotalConfig totalConfig )
	{
		Element rtn = doc.createElement( "LCOpTotalConfiguration" );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"sensorID",
				totalConfig.getSensorID() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"TrueHalfCapacity",
				totalConfig.getLcOpMode().isTrueHalfCapacity() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"NetGrossMode",
				totalConfig.getLcOpMode().isNetMode() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"TareAutoClearMode",
				totalConfig.getLcOpMode().getTareAutoClear() );
		rtn.appendChild( buildNode( doc, totalConfig.getTotalMode() ) );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"TtlDropThreshold",
				totalConfig.getTtlDropThreshold() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"TtlRiseThreshold",
				totalConfig.getTtlRiseThreshold() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"MinStableTime",
				totalConfig.getMinStableTime() );
		
		return rtn;
	}
	
	/**
	 * Writes the sensor ID followed by the upper and then the lower accept limit, values
	 * unchanged.
	 */
	public Element buildNode( Document doc, SCMdlSensorTtlOnAcceptConfig targetConfig )
	{
		Element rtn = doc.createElement( "TtlOnAcceptConfiguration" );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"sensorID",
				targetConfig.getSensorID() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"OnAcceptUpper",
				targetConfig.getOnAcceptUpper() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"OnAcceptLower",
				targetConfig.getOnAcceptLower() );
		
		return rtn;
	}
	
	/**
	 * Lift and drop thresholds are written as returned. The service status is reduced to its
	 * getValue() result, without the description pair that the enum builders further down add.
	 */
	public Element buildNode( Document doc, SCMdlLiftCountConfig liftcountConfig )
	{
		Element rtn = doc.createElement( "LiftCountConfiguration" );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"sensorID",
				liftcountConfig.getSensorID() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"liftThresholdPcnt",
				liftcountConfig.getLiftThresholdPcnt() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"dropThresholdPcnt",
				liftcountConfig.getDropThresholdPcnt() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"ServiceStatus",
				liftcountConfig.getStatus().getValue() );
		
		return rtn;
	}
	
	/**
	 * The supported flag becomes an attribute holding true or false, via Boolean.toString, rather
	 * than a child element. The op mode is reduced to getValue().
	 */
	public Element buildNode( Document doc, boolean isPeakSupported, SCMdlPeakConfig peakConfig )
	{
		Element rtn = doc.createElement( "PeakConfiguration" );
		rtn.setAttribute( "supported", Boolean.toString(isPeakSupported) );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"sensorID",
				peakConfig.getSensorID() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"opMode",
				peakConfig.getOpMode().getValue() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"sampleSpeed",
				peakConfig.getSampleSpeed() );
		return rtn;
	}
	
	/**
	 * The status bitfield is nested between the two IDs and the expression text, so the expression
	 * child always comes last.
	 */
	public Element buildNode( Document doc, SCMdlMathChannel mdlMathChannel )
	{
		Element rtn = doc.createElement( "MathChannel" );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"MathChnlID",
				mdlMathChannel.getMathChannel() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"MathSensorID",
				mdlMathChannel.getSensorID() );
		
		rtn.appendChild( buildNode( doc, mdlMathChannel.getStatusBF() ) );
		
		XMLBuildUtil.appendTextNode( doc, rtn,
				"expression",
				mdlMathChannel.getExpression() );
		
		return rtn;
	}
	
	/**
	 * Expands the math status bitfield into eight boolean children, one per is-getter, in the
	 * order shown.
	 */
	public Element buildNode( Document doc, MathStatusBF mathStatusBF )
	{
		Element rtn = doc.createElement( "MathStatus" );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"wrongexpression",
				mathStatusBF.isWrongExpression() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"incal",
				mathStatusBF.isInCal() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"uncal",
				mathStatusBF.isUnCal() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"disabled",
				mathStatusBF.isDisabled() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"overrange",
				mathStatusBF.isOverrange() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"underrange",
				mathStatusBF.isUnderrange() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"overload",
				mathStatusBF.isOverload() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"underload",
				mathStatusBF.isUnderload() );
		
		return rtn;
	}
	
	/**
	 * A DAC channel nests its status flags, then its units and type elements, with the sensor ID
	 * text between status and units; vMin and vMax close it.
	 */
	public Element buildNode( Document doc, SCMdlDACChannel mdlDACChannel )
	{
		Element rtn = doc.createElement( "DACChannel" );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"DACChannelID",
				mdlDACChannel.getChannel() );
		
		rtn.appendChild( buildNode( doc, mdlDACChannel.getStatus() ) );
		
		XMLBuildUtil.appendTextNode( doc, rtn,
				"DACsensorID",
				mdlDACChannel.getSensorID() );
		
		rtn.appendChild( buildNode( doc, mdlDACChannel.getUnits() ) );
		rtn.appendChild( buildNode( doc, mdlDACChannel.getType() ) );
		
		XMLBuildUtil.appendTextNode( doc, rtn,
				"vMin",
				mdlDACChannel.getvMin() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"vMax",
				mdlDACChannel.getvMax() );
		
		return rtn;
	}
	
	/**
	 * Four status flags. The tag incal also appears under MathStatus, so only the parent element
	 * tells the two apart.
	 */
	public Element buildNode( Document doc, DACStatusBF dacStatusBF )
	{
		Element rtn = doc.createElement( "DACStatus" );
		XMLBuildUtil.appendTextNode( doc, rtn, 
				"calibrated", 
				dacStatusBF.isCalibrated() );
		XMLBuildUtil.appendTextNode( doc, rtn, 
				"DACenabled", 
				dacStatusBF.isEnabled() );
		XMLBuildUtil.appendTextNode( doc, rtn, 
				"incal", 
				dacStatusBF.isInCalMode() );
		XMLBuildUtil.appendTextNode( doc, rtn, 
				"manualMode", 
				dacStatusBF.isManualMode() );
		
		return rtn;
	}
	
	/**
	 * Three of the seven values come from the object returned by getCmp(), which is called once
	 * per value; hysteresis and value are read from the setpoint itself.
	 */
	public Element buildNode( Document doc, SCMdlSetpointConfig setpoint )
	{
		Element rtn = doc.createElement( "Setpoint" );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"spNumber",
				setpoint.getNumber() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"spsensorID",
				setpoint.getSensor() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"spEnabled",
				setpoint.getCmp().isEnabled() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"cmpLogic",
				setpoint.getCmp().getCmpLogic() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"valueMode",
				setpoint.getCmp().getValMode() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"hysteresis",
				setpoint.getHyst() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"spValue",
				setpoint.getValue() );

		return rtn;
	}
	
	/**
	 * Destination, stream type and output mode are each written as their getValue() result. The
	 * listener number goes under listenerID, the same tag the print composites use, so a composite
	 * can be matched to a listener by number.
	 */
	public Element buildNode( Document doc, SCMdlListenerConfig scMdlListenerConfig )
	{
		Element rtn = doc.createElement( "Listener" );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"listenerID",
				scMdlListenerConfig.getListenerNmbr() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"destinationID",
				scMdlListenerConfig.getDestID().getValue() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"streamtype",
				scMdlListenerConfig.getStreamType().getValue() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"LsensorID",
				scMdlListenerConfig.getSensorID() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"outputMode",
				scMdlListenerConfig.getOutputMode().getValue() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"interval",
				scMdlListenerConfig.getInterval() );
		
		return rtn;
	}
	
	/**
	 * Print composites reuse the listenerID and interval tag names from Listener but live under
	 * PrintCompositeList, so the parent element decides their meaning.
	 */
	public Element buildNode( Document doc, SCMdlPrintStringComposite printComposite )
	{
		Element rtn = doc.createElement( "PrintStringComposite" );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"listenerID",
				printComposite.getListenerNmbr() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"printcontrolmode",
				printComposite.getPrintControlMode().getValue() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"interval",
				printComposite.getInterval() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"composite",
				printComposite.getComposite() );

		return rtn;
	}
	
	/**
	 * The formatter text is read two levels down through getFormatter().getFormatter(); a null
	 * intermediate object would throw NullPointerException here.
	 */
	public Element buildNode( Document doc, SCMdlPrintFormatter printFormatter )
	{
		Element rtn = doc.createElement( "PrintFormatter" );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"formatternumber",
				printFormatter.getFormatternumber() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"formatter",
				printFormatter.getFormatter().getFormatter() );

		return rtn;
	}
	
	/**
	 * Value type and units are nested as code and description pairs; the three segment values are
	 * written as returned, with no range check in this builder.
	 */
	public Element buildNode( Document doc, SCMdlBargraphConfig bargraphConfig )
	{
		Element rtn = doc.createElement( "Bargraph" );
		XMLBuildUtil.appendTextNode( doc, rtn, 
				"sensorID", 
				bargraphConfig.getSensorID() );
		rtn.appendChild( buildNode( doc, bargraphConfig.getValueType() ) );
		rtn.appendChild( buildNode( doc, bargraphConfig.getUnits() ) );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"maxSegments",
				bargraphConfig.getMaxSegments() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"firstSegment",
				bargraphConfig.getFirstSegment() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"lastSegment",
				bargraphConfig.getLastSegment() );
		
		return rtn;
	}
	
	/**
	 * The supported attribute is written next to children that are built regardless of its value,
	 * so an unsupported block still carries its settings. The two function keys produce two
	 * sibling FunctionKey elements, the first from getfKeyDefEnum1 and the second from
	 * getfKeyDefEnum2, told apart only by position.
	 */
	public Element buildNode( Document doc, boolean supported, SCMdlFeaturesConfig mdlSCFeatures )
	{
		Element rtn = doc.createElement( "SysFunctions" );
		rtn.setAttribute( "supported", Boolean.toString( supported ) );
		
		rtn.appendChild( buildNode( doc, mdlSCFeatures.getfKeyDefEnum1() ) );
		rtn.appendChild( buildNode( doc, mdlSCFeatures.getfKeyDefEnum2() ) );
		rtn.appendChild( buildNode( doc, mdlSCFeatures.getSysPowerOffModeEnum() ) );
		rtn.appendChild( buildNode( doc, mdlSCFeatures.getLedSleepModeEnum() ) );
		rtn.appendChild( buildNode( doc, mdlSCFeatures.getLedIntensityEnum() ) );
		
		return rtn;
	}

	/**
	 * As with SysFunctions, the children are written whether or not supported is false. Focus
	 * sensor and sensor count are plain text, and the summing focus, summing mode and reroute mode
	 * are code and description pairs.
	 */
	public Element buildNode( Document doc, boolean supported, SCMdlMeterFeaturesConfig mdlMeterFeatures )
	{
		Element rtn = doc.createElement( "MeterFunctions" );
		rtn.setAttribute( "supported", Boolean.toString(supported) );
		
		XMLBuildUtil.appendTextNode( doc, rtn,
				"focusSensor", mdlMeterFeatures.getFocusSensor() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"maxNumSensor", mdlMeterFeatures.getMaxNumSensor() );
		
		rtn.appendChild( buildNode( doc, mdlMeterFeatures.getSummingModeFocus() ) );
		rtn.appendChild( buildNode( doc, mdlMeterFeatures.getSummingMode() ) );
		rtn.appendChild( buildNode( doc, mdlMeterFeatures.getRerouteMode() ) );
		
		return rtn;
	}

	/**
	 * The remote device ID is reduced to getValue(), while the scan list and remote sensor IDs are
	 * written as returned.
	 */
	public Element buildNode( Document doc, SCMdlSensorScanlist mdlSensorScanlist )
	{
		Element rtn = doc.createElement( "SensorScanlist" );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"scanlistID", mdlSensorScanlist.getScanlistID() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"remoteDeviceID", mdlSensorScanlist.getRemoteDeviceID().getValue() );
		XMLBuildUtil.appendTextNode( doc, rtn,
				"remoteSensorID", mdlSensorScanlist.getRemoteSensorID() );

		return rtn;
	}

	/**
	 * Unpacks a Countby into its integer value and decimal point and delegates to the overload
	 * below, so both ways of supplying a countby give the same CountBy element.
	 */
	public Element buildNode( Document doc, Countby mdlCountby )
	{
		return buildNode( doc, mdlCountby.getIValue(), mdlCountby.getDecimalPoint() );
	}
	
	/**
	 * Stores the countby as two integers, the value and the decimal-point position, written
	 * unchanged; combining them back into a step is left to whoever reads the file.
	 */
	public Element buildNode( Document doc, int iValue, int dp )
	{
		Element rtn = doc.createElement( "CountBy" );
		XMLBuildUtil.appendTextNode( doc, rtn, "iValue", iValue );
		XMLBuildUtil.appendTextNode( doc, rtn, "DecPt", dp );
		
		return rtn;
	}
	
	/**
	 * The builders from here to the end share one pattern: a wrapper holding a code from
	 * getValue() and a description from toString(), with only the tag names differing.
	 */
	public Element buildNode( Document doc, SensorUnitEnum units )
	{
		Element rtn = doc.createElement( "Units" );
		
		XMLBuildUtil.appendTextNode( doc, rtn, "UnitsID", units.getValue() );
		XMLBuildUtil.appendTextNode( doc, rtn, "UnitsDesc", units.toString() );
		
		return rtn;
	}

	public Element buildNode( Document doc, SensorValueTypeEnum valueType )
	{
		Element rtn = doc.createElement( "ValueType" );
		
		XMLBuildUtil.appendTextNode( doc, rtn, "VTCode", valueType.getValue() );
		XMLBuildUtil.appendTextNode( doc, rtn, "VTDesc", valueType.toString() );

		return rtn;
	}

	/**
	 * A null calibration status throws NullPointerException at getValue(), which propagates out of
	 * buildDocument unwrapped.
	 */
	public Element buildNode( Document doc, CalStatusEnum calStatus )
	{
		Element rtn = doc.createElement( "CalStatus" );
		
		XMLBuildUtil.appendTextNode( doc, rtn, "CalStatCode", calStatus.getValue() );
		XMLBuildUtil.appendTextNode( doc, rtn, "CalStatDesc", calStatus.toString() );

		return rtn;
	}
	
	public Element buildNode( Document doc, TotalModeEnum totalMode )
	{
		Element rtn = doc.createElement( "TotalMode" );
		
		XMLBuildUtil.appendTextNode( doc, rtn, "TtlModeCode", totalMode.getValue() );
		XMLBuildUtil.appendTextNode( doc, rtn, "TtlModeDesc", totalMode.toString() );
		
		return rtn;
	}
	
	/**
	 * Each call builds one FunctionKey element; repeated calls give sibling elements with
	 * identical tag names.
	 */
	public Element buildNode( Document doc, FKeyDefEnum fKeyDef )
	{
		Element rtn = doc.createElement( "FunctionKey" );
		
		XMLBuildUtil.appendTextNode( doc, rtn, "FKeyCode", fKeyDef.getValue() );
		XMLBuildUtil.appendTextNode( doc, rtn, "FKeyDesc", fKeyDef.toString() );
		
		return rtn;
	}
	
	public Element buildNode( Document doc, SysPowerOffModeEnum sysPowerOff )
	{
		Element rtn = doc.createElement( "SysPowerOff" );
		
		XMLBuildUtil.appendTextNode( doc, rtn, "SysPowerOffCode", sysPowerOff.getValue() );
		XMLBuildUtil.appendTextNode( doc, rtn, "SysPowerOffDesc", sysPowerOff.toString() );
		
		return rtn;
	}
	
	public Element buildNode( Document doc, LedSleepModeEnum ledSleepMode )
	{
		Element rtn = doc.createElement( "LedSleepMode" );
		
		XMLBuildUtil.appendTextNode( doc, rtn, "LedSleepModeCode", ledSleepMode.getValue() );
		XMLBuildUtil.appendTextNode( doc, rtn, "LedSleepModeDesc", ledSleepMode.toString() );
		
		return rtn;
	}
	
	public Element buildNode( Document doc, LedIntensityEnum ledIntensity )
	{
		Element rtn = doc.createElement( "LedIntensity" );
		
		XMLBuildUtil.appendTextNode( doc, rtn, "LedIntensityCode", ledIntensity.getValue() );
		XMLBuildUtil.appendTextNode( doc, rtn, "LedIntensityDesc", ledIntensity.toString() );
		
		return rtn;
	}

	public Element buildNode( Document doc, SummingModeFocusEnum summingModeFocus )
	{
		Element rtn = doc.createElement( "summingModeFocus" );
		
		XMLBuildUtil.appendTextNode( doc, rtn, "summingModeFocusCode", summingModeFocus.getValue() );
		XMLBuildUtil.appendTextNode( doc, rtn, "summingModeFocusDesc", summingModeFocus.toString() );
		
		return rtn;
	}
	
	public Element buildNode( Document doc, SummingModeEnum summingMode )
	{
		Element rtn = doc.createElement( "summingMode" );
		
		XMLBuildUtil.appendTextNode( doc, rtn, "summingModeCode", summingMode.getValue() );
		XMLBuildUtil.appendTextNode( doc, rtn, "summingModeDesc", summingMode.toString() );
		
		return rtn;
	}
	
	public Element buildNode( Document doc, RerouteModeEnum rerouteMode )
	{
		Element rtn = doc.createElement( "rerouteMode" );
		
		XMLBuildUtil.appendTextNode( doc, rtn, "rerouteModeCode", rerouteMode.getValue() );
		XMLBuildUtil.appendTextNode( doc, rtn, "rerouteModeDesc", rerouteMode.toString() );
		
		return rtn;
	}
	
}
