package com.telmeria.scale.model.scalecore.xml;

import com.telmeria.scale.model.scalecore.data.CalStatusEnum;
import com.telmeria.scale.model.scalecore.data.Countby;
import com.telmeria.scale.model.scalecore.data.DACStatusBF;
import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.FKeyDefEnum;
import com.telmeria.scale.model.scalecore.data.LCOpModeBF;
import com.telmeria.scale.model.scalecore.data.LCServiceStatusBF;
import com.telmeria.scale.model.scalecore.data.LedIntensityEnum;
import com.telmeria.scale.model.scalecore.data.LedSleepModeEnum;
import com.telmeria.scale.model.scalecore.data.ListenerModeEnum;
import com.telmeria.scale.model.scalecore.data.MathStatusBF;
import com.telmeria.scale.model.scalecore.data.PeakHoldOpModeEnum;
import com.telmeria.scale.model.scalecore.data.PrintControlModeEnum;
import com.telmeria.scale.model.scalecore.data.RerouteModeEnum;
import com.telmeria.scale.model.scalecore.data.SCPrintFormatter;
import com.telmeria.scale.model.scalecore.data.SensorFeaturesBF;
import com.telmeria.scale.model.scalecore.data.SensorTypeEnum;
import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;
import com.telmeria.scale.model.scalecore.data.SensorValueTypeEnum;
import com.telmeria.scale.model.scalecore.data.SetpointCmpVModeBF;
import com.telmeria.scale.model.scalecore.data.StandardModeBF;
import com.telmeria.scale.model.scalecore.data.StreamTypeEnum;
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
import com.telmeria.xml.XMLException;
import com.telmeria.xml.XMLParseUtil;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Utility for parsing a DOM Document into a ScaleCoreDocument. Each required section is looked up
 * by tag name in the DOM, so the elements may appear in any order.
 */
public class ScaleCoreDOMParser {
	/**
	 * Shared message for every structural failure, so a caller cannot tell from the text alone
	 * which section was rejected.
	 */
	private static final String DOCERROR="Document error";


// ===========================================================================
//	Document parsing
// ===========================================================================


	/**
	 * Create and return a ScaleCoreDocument with the document parsed. An exception will be thrown if the structure is not as expected.
	 * 
	 * @param document	the XML document
	 * @return	the extracted document
	 * @throws Exception
	 */
	public ScaleCoreDocument extractScaleCoreDocument(Document document) throws Exception {
		ScaleCoreDocument scaleCore = new ScaleCoreDocument();

		// All lookups below use getElementsByTagName, which searches every descendant in document
		// order, not just direct children. A tag repeated at any depth counts towards the totals
		// checked here.
		Element root = document.getDocumentElement();

		// FileGenerator must occur exactly once anywhere under the root. Both zero and two or more
		// matches are rejected.
		NodeList n = root.getElementsByTagName("FileGenerator");
		if (n.getLength() != 1) {
			throw new Exception (DOCERROR);
		}
		Node n1 = n.item(0);
		scaleCore.setFilegen(extractFileGenerator(n1));

		// now the Model
		n = root.getElementsByTagName("SCModel");
		if (n.getLength() != 1) {
			throw new Exception (DOCERROR);
		}
		n1 = n.item(0);
		scaleCore.setScalecore(extractSCConfigurationModel(n1));

		// Both setters have run by this point, because any count mismatch above throws before a
		// partially filled document is returned.
		return(scaleCore);
	}


	/**
	 * Extract the filegenerator data
	 * 
	 * @param node	the XML node
	 * @return	the filegenerator XML portion already parsed into a ScaleCoreFileGeneratorBean object
	 * @throws Exception
	 */
	public ScaleCoreFileGeneratorBean extractFileGenerator (Node node) throws Exception {
		// The tag check runs after the bean is created, so a wrong node only costs a discarded
		// object.
		ScaleCoreFileGeneratorBean fg = new ScaleCoreFileGeneratorBean();

		// first check the tag
		if (!XMLParseUtil.checkElementNodeName (node, "FileGenerator")) {
			throw new XMLException (DOCERROR);
		}

		// first extract the simple text tags
		String value = XMLParseUtil.getSingleTextElement (node, "AppID");
		fg.setAppID(value);

		value = XMLParseUtil.getSingleTextElement (node, "AppName");
		fg.setAppName(value);

		value = XMLParseUtil.getSingleTextElement (node, "AppVersion");
		fg.setAppVersion(value);

		value = XMLParseUtil.getSingleTextElement (node, "FileTimeStamp");
		fg.setFileTimeStamp(value);

		return(fg);
	}

	/**
	 * Extract the SCConfigurationModel, the bulk of the XML document
	 * 
	 * @param node	the XML node
	 * @return	the SCConfigurationModel XML portion already parsed into a SCConfigurationModel object
	 * @throws Exception
	 */
	public SCConfigurationModel extractSCConfigurationModel (Node node) throws Exception {
		// Builds every part into locals first and hands them over in one setAll call at the end.
		// If any required section fails, no partially populated model escapes.
		SCConfigurationModel model = new SCConfigurationModel();
		NodeList n;

		if (!XMLParseUtil.checkElementNodeName (node, "SCModel")) {
			throw new Exception (DOCERROR);
		}

		// start with Device
		n = ((Element) node).getElementsByTagName ("Device");
		if (n.getLength() != 1) {
			throw new Exception (DOCERROR);
		}
		SCMdlDevice device = extractDevice(n.item(0));

		// now the Product
		n = ((Element) node).getElementsByTagName ("Product");
		if (n.getLength() != 1) {
			throw new Exception (DOCERROR);
		}
		SCMdlProduct product = extractProduct(n.item(0));

		// Standard Modes
		n = ((Element) node).getElementsByTagName ("StandardMode");
		if (n.getLength() != 1) {
			throw new Exception (DOCERROR);
		}
		StandardModeBF standard = extractStandardMode(n.item(0));

		// Sensor Configurations
		ArrayList<SCMdlSensorConfig> mySensorConfigs = new ArrayList();
		// Required list sections such as SensorCfgList, CalTableList, LCSensorList,
		// MathChannelList, DACChannelList, SetpointList and ListenerList must appear exactly once.
		// The items inside them may number zero, which yields an empty list rather than an error.
		n = ((Element) node).getElementsByTagName ("SensorCfgList");
		if (n.getLength() != 1) {
			throw new Exception (DOCERROR);
		}
		// The item search is scoped to the list element, not to SCModel. This keeps the
		// SensorConfiguration nested inside each LCSensor from being collected here as well.
		// Widening the scope would double-count those entries.
		NodeList n2 = ((Element) n.item(0)).getElementsByTagName ("SensorConfiguration");
		for (int p=0; p<n2.getLength(); p++) {
			// Each extractor re-checks the tag name. Because the search is by tag, the check can
			// only fail if the extractor's expected name drifts from the name searched here.
			mySensorConfigs.add(extractSensorConfig (n2.item(p)));
		}

		// Caltables
		ArrayList<SCMdlCalTable> myCalTables = new ArrayList();
		n = ((Element) node).getElementsByTagName ("CalTableList");
		if (n.getLength() != 1) {
			throw new Exception (DOCERROR);
		}
		// CalTable items are taken only from inside CalTableList, in document order. The list
		// order therefore follows the file.
		n2 = ((Element) n.item(0)).getElementsByTagName ("CalTable");
		for (int p=0; p<n2.getLength(); p++) {
			myCalTables.add(extractCalTable (n2.item(p)));
		}

		// LCSensors
		ArrayList<SCMdlLCSensor> myLCSensors = new ArrayList();
		n = ((Element) node).getElementsByTagName ("LCSensorList");
		if (n.getLength() != 1) {
			throw new Exception (DOCERROR);
		}
		// Each LCSensor carries its own nested SensorConfiguration, separate from the entries in
		// SensorCfgList.
		n2 = ((Element) n.item(0)).getElementsByTagName ("LCSensor");
		for (int p=0; p<n2.getLength(); p++) {
			myLCSensors.add(extractLCSensor (n2.item(p)));
		}

		// MathChannels
		ArrayList<SCMdlMathChannel> myMathChannels = new ArrayList();
		n = ((Element) node).getElementsByTagName ("MathChannelList");
		if (n.getLength() != 1) {
			throw new Exception (DOCERROR);
		}
		n2 = ((Element) n.item(0)).getElementsByTagName ("MathChannel");
		for (int p=0; p<n2.getLength(); p++) {
			myMathChannels.add(extractMathChannel (n2.item(p)));
		}

		// DACChannels
		ArrayList<SCMdlDACChannel> myDACChannels = new ArrayList();
		n = ((Element) node).getElementsByTagName ("DACChannelList");
		if (n.getLength() != 1) {
			throw new Exception (DOCERROR);
		}
		n2 = ((Element) n.item(0)).getElementsByTagName ("DACChannel");
		for (int p=0; p<n2.getLength(); p++) {
			myDACChannels.add(extractDACChannel (n2.item(p)));
		}

		// Setpoints
		ArrayList<SCMdlSetpointConfig> mySetpoints = new ArrayList();
		n = ((Element) node).getElementsByTagName ("SetpointList");
		if (n.getLength() != 1) {
			throw new Exception (DOCERROR);
		}
		n2 = ((Element) n.item(0)).getElementsByTagName ("Setpoint");
		for (int p=0; p<n2.getLength(); p++) {
			mySetpoints.add(extractSetpoint (n2.item(p)));
		}

		// Listeners
		ArrayList<SCMdlListenerConfig> myListeners = new ArrayList();
		n = ((Element) node).getElementsByTagName ("ListenerList");
		if (n.getLength() != 1) {
			throw new Exception (DOCERROR);
		}
		n2 = ((Element) n.item(0)).getElementsByTagName ("Listener");
		for (int p=0; p<n2.getLength(); p++) {
			myListeners.add(extractListener (n2.item(p)));
		}

		// PrintStringComposites
		ArrayList<SCMdlPrintStringComposite> myComposites = new ArrayList();
		// PrintCompositeList is optional, unlike the lists above. When it is absent, or present
		// more than once, no error is raised and the composites list stays empty.
		n = ((Element) node).getElementsByTagName ("PrintCompositeList");
		if (n.getLength() == 1) {
			n2 = ((Element) n.item(0)).getElementsByTagName ("PrintStringComposite");
			for (int p=0; p<n2.getLength(); p++) {
				myComposites.add(extractPrintStringComposite (n2.item(p)));
			}
		}		

		// PrintFormatters
		ArrayList<SCMdlPrintFormatter> myFormatters = new ArrayList();
		// PrintFormatterList follows the same optional rule. Zero or several occurrences leave the
		// formatters empty without failing.
		n = ((Element) node).getElementsByTagName ("PrintFormatterList");
		if (n.getLength() == 1) {
			n2 = ((Element) n.item(0)).getElementsByTagName ("PrintFormatter");
			for (int p=0; p<n2.getLength(); p++) {
				myFormatters.add(extractPrintFormatter (n2.item(p)));
			}
		}	
		
		// Bargraph
		n = ((Element) node).getElementsByTagName ("Bargraph");
		if (n.getLength() != 1) {
			throw new Exception (DOCERROR);
		}
		SCMdlBargraphConfig bargraph = extractBargraph(n.item(0));
		
		// Scale features
		boolean sysfeat=false;
		n = ((Element) node).getElementsByTagName ("SysFunctions");
		SCMdlFeaturesConfig sysfeatures;
		if (n.getLength() == 1) {
			// A missing supported attribute yields an empty string from getAttribute, and
			// Boolean.parseBoolean gives false for it. Only a case-insensitive "true" turns the
			// flag on. The features are still parsed even when the flag is false.
			sysfeat = Boolean.parseBoolean((((Element) n.item(0)).getAttribute("supported")));
			sysfeatures = extractFeatures2(n.item(0));
		}
		else {
			sysfeatures = new SCMdlFeaturesConfig(); // put default constructor here
		}

		// confirm meter
		boolean meterfeat=false;
		n = ((Element) node).getElementsByTagName ("MeterFunctions");
		SCMdlMeterFeaturesConfig meterfeatures;
		if (n.getLength() == 1) {
			meterfeat = Boolean.parseBoolean((((Element) n.item(0)).getAttribute("supported")));
			meterfeatures = extractMeterFeatures(n.item(0));
		}
		else {
			meterfeatures = new SCMdlMeterFeaturesConfig(); // put default constructor here
		}

		// scanList
		ArrayList<SCMdlSensorScanlist> myScanlist = new ArrayList();
		// SensorScanlistList is optional. Missing or duplicated means an empty scan list.
		n = ((Element) node).getElementsByTagName ("SensorScanlistList");
		if (n.getLength() == 1) {
			n2 = ((Element) n.item(0)).getElementsByTagName("SensorScanlist");
			for (int p=0; p<n2.getLength(); p++) {
				myScanlist.add(extractSensorScanlist (n2.item(p)));
			}
		}	

		// The argument order must match setAll's parameter order exactly. Several neighbours share
		// a type (the two boolean flags, the many lists), so a swap would still compile.
		model.setAll(device,  product, standard, mySensorConfigs, myCalTables, myLCSensors, myMathChannels,myDACChannels,mySetpoints, myListeners, myComposites, myFormatters, bargraph, sysfeat, sysfeatures, meterfeat, meterfeatures, myScanlist);

		return(model);
	}

	/**
	 * Extract the Device portion of the XML into a device object.
	 * 
	 * @param node	the XML node containing the Device information
	 * @return	the device object containing the data read from the XML
	 * @throws Exception
	 */
	public SCMdlDevice extractDevice (Node node) throws Exception {
		SCMdlDevice device = new SCMdlDevice();

		// first check the tag
		if (!XMLParseUtil.checkElementNodeName (node, "Device")) {
			throw new XMLException (DOCERROR);
		}

		// DevID is wrapped in a DeviceID. Listener destinations and scanlist remote devices are
		// wrapped the same way.
		DeviceID d = new DeviceID (XMLParseUtil.getSingleIntegerElement (node, "DevID"));
		device.setDeviceID(d);

		Integer intValue = XMLParseUtil.getSingleIntegerElement (node, "userModelCode");
		device.setUserModelCode(intValue);		

		String value = XMLParseUtil.getSingleTextElement (node, "userModelName");
		device.setUserModelName(value);		

		value = XMLParseUtil.getSingleTextElement (node, "ProductSN");
		device.setSerialNmbrProd(value);		

		// EmbeddedSN is read as a long, unlike the integer fields, so values beyond the int range
		// are kept.
		Long longValue = XMLParseUtil.getSingleLongElement (node, "EmbeddedSN");
		device.setSerialNmbr (longValue);		

		return(device);
	}


	/**
	 * Extract the Product portion of the XML into a product object.
	 * 
	 * @param node	the XML node containing the product information
	 * @return	the product object containing the data read from the XML
	 * @throws Exception
	 */
	public SCMdlProduct extractProduct (Node node) throws Exception {
		SCMdlProduct product = new SCMdlProduct();

		// first check the tag
		if (!XMLParseUtil.checkElementNodeName (node, "Product")) {
			throw new XMLException (DOCERROR);
		}

		Integer i = XMLParseUtil.getSingleIntegerElement (node, "ProdID");
		product.setProductID(i);

		i = XMLParseUtil.getSingleIntegerElement (node, "ProdVersion");
		product.setProductVersion(i);

		String value = XMLParseUtil.getSingleTextElement (node, "SoftVersion");
		product.setSwVersion(value);
		
		value = XMLParseUtil.getSingleTextElement (node, "BuildDate");
		product.setBuildDate(value);

		value = XMLParseUtil.getSingleTextElement (node, "BuildTime");
		product.setBuildTime(value);

		return(product);
	}

	/**
	 * Extract the StandardMode section into a StandardMode bitfield.
	 * 
	 * @param node	the XML node containing the StandardMode information
	 * @return	the standardmode object containing the data read from the XML
	 * @throws Exception
	 */
	public StandardModeBF extractStandardMode (Node node) throws Exception {

		// first check the tag
		if (!XMLParseUtil.checkElementNodeName (node, "StandardMode")) {
			throw new XMLException (DOCERROR);
		}

		// The four values are passed to the StandardModeBF constructor positionally. Reordering
		// the arguments changes which bit or field each lands in.
		boolean motionDetect = XMLParseUtil.getSingleBooleanElement (node, "motionDetect");
		boolean AZMEnabled = XMLParseUtil.getSingleBooleanElement (node, "AZMEnabled");
		boolean ZeroPwrUp = XMLParseUtil.getSingleBooleanElement (node, "ZeroPwrUp");
		// Unboxing the Integer into int throws a NullPointerException if the helper returns null
		// for this element.
		int LFTStandard = XMLParseUtil.getSingleIntegerElement (node, "LFTStandard");

		StandardModeBF standard = new StandardModeBF (motionDetect, AZMEnabled, ZeroPwrUp, LFTStandard);

		return(standard);
	}

	/**
	 * Extract a SensorConfiguration section into a SCMdlSensorConfig object
	 * 
	 * @param node	the XML node containing the sensor section
	 * @return	the SensorConfig object
	 * @throws Exception
	 */	
	public SCMdlSensorConfig extractSensorConfig (Node node) throws Exception {
		// Called both for the SensorCfgList entries and for the configuration nested in each
		// LCSensor. The same structure is required in both places.
		SCMdlSensorConfig config = new SCMdlSensorConfig();
		NodeList n;

		// first check the tag
		if (!XMLParseUtil.checkElementNodeName (node, "SensorConfiguration")) {
			throw new XMLException (DOCERROR);
		}

		// next set the SensorID
		Integer i = XMLParseUtil.getSingleIntegerElement (node, "SensorID");
		config.setSensorID(i);

		// now set the features bitfield
		n = ((Element) node).getElementsByTagName ("Features");
		if (n.getLength() != 1) {
			throw new Exception (DOCERROR);
		}
		SensorFeaturesBF features = extractFeatures(n.item(0));
		config.setFeatures(features);

		// now set the Conversion Speed
		i = XMLParseUtil.getSingleIntegerElement (node, "ConvSpeed");
		config.setCnvSpeed(i);

		// now set the Sensor Type
		n = ((Element) node).getElementsByTagName ("SensorType");
		if (n.getLength() != 1) {
			throw new Exception (DOCERROR);
		}
		SensorTypeEnum sensorType = extractSensorType(n.item(0));
		config.setType(sensorType);

		// now the Sensor Name
		String str = XMLParseUtil.getSingleTextElement (node, "SensorName");
		config.setName(str);

		return(config);
	}

	/**
	 * Extract the SensorType and retrieve it as an enum of type SensorTypeEnum
	 * 
	 * @param node	the XML node to parse
	 * @return	the extracted SensorTypeEnum
	 * @throws Exception
	 */
	public SensorTypeEnum extractSensorType (Node node) throws Exception {
		// first check the tag
		if (!XMLParseUtil.checkElementNodeName (node, "SensorType")) {
			throw new XMLException (DOCERROR);
		}

		int code = XMLParseUtil.getSingleIntegerElement (node, "SensorTypeID");
		// The code is handed to parseValue unchanged. How an unknown code is treated is up to that
		// enum.
		SensorTypeEnum sType = SensorTypeEnum.parseValue(code);
		
		return(sType);

	}

	/**
	 * Extract a Features section into a SensorFeaturesBF object.
	 * 
	 * @param node	the XML node containing the Features info
	 * @return	Features bitfield containing the required data
	 * @throws Exception
	 */
	public SensorFeaturesBF extractFeatures (Node node) throws Exception {

		// first check the tag
		if (!XMLParseUtil.checkElementNodeName (node, "Features")) {
			throw new XMLException (DOCERROR);
		}

		// The five values go to SensorFeaturesBF positionally: three flags, then vref, then
		// filter. The argument order matters.
		boolean enabled, acExc, tempComp;
		int vRef, filter;
		enabled = XMLParseUtil.getSingleBooleanElement (node, "snsrEnabled");
		acExc = XMLParseUtil.getSingleBooleanElement (node, "snsrACExc");
		tempComp = XMLParseUtil.getSingleBooleanElement (node, "snsrTempComp");
		vRef = XMLParseUtil.getSingleIntegerElement (node, "snsrVRef");
		filter = XMLParseUtil.getSingleIntegerElement (node, "snsrFilter");

		SensorFeaturesBF features = new SensorFeaturesBF (enabled, acExc, tempComp, vRef, filter);

		return(features);
	}

	/**
	 * Extract the CalTable section into a SCMdlCalTable object.
	 * 
	 * @param node	the XML node containing the CalTable info
	 * @return	a populated SCMdlCalTable objects
	 * @throws Exception
	 */
	public SCMdlCalTable extractCalTable (Node node) throws Exception {
		SCMdlCalTable table = new SCMdlCalTable();
		NodeList n, n2;

		// first check the tag
		if (!XMLParseUtil.checkElementNodeName (node, "CalTable")) {
			throw new XMLException (DOCERROR);
		}

		// first, get the overhead
		SCMdlCalTableOverhead overhead;
		// Exactly one CalTableOverhead is required per table. Zero or several throw.
		n = ((Element) node).getElementsByTagName ("CalTableOverhead");
		if (n.getLength() == 1) {
			overhead = extractCalTableOverhead(n.item(0));
		}
		else {
			throw new Exception (DOCERROR);
		}

		// now the points
		ArrayList<SCMdlCalPoint> points = new ArrayList();
		// CalPoint is matched at any depth in the table, in document order, and zero points is
		// accepted. Each point's own cptable and cpindex are stored as read, and are not checked
		// against this table's number.
		n = ((Element) node).getElementsByTagName ("CalPoint");
		for (int i=0; i<n.getLength(); i++) {
			points.add(extractCalPoint(n.item(i)));
		}

		table.setOverhead(overhead);
		table.setCalpoints(points);

		return (table);
	}

	/**
	 * Extract CalTableOverhead and place in a SCMdlCalTableOverhead object.
	 * 
	 * @param node	the XML node containing the CalTableOverhead info
	 * @return	a populated SCMdlCalTableOverhead objects
	 * @throws Exception
	 */
	public SCMdlCalTableOverhead extractCalTableOverhead (Node node) throws Exception {
		SCMdlCalTableOverhead overhead = new SCMdlCalTableOverhead();
		NodeList n;

		// first check the tag
		if (!XMLParseUtil.checkElementNodeName (node, "CalTableOverhead")) {
			throw new XMLException (DOCERROR);
		}

		int i = XMLParseUtil.getSingleIntegerElement (node, "caltblNumber");
		overhead.setCalTableNmbr(i);

		int j = XMLParseUtil.getSingleIntegerElement (node, "sensorID");
		overhead.setSensorID(j);

		// now get the Cal Status
		n = ((Element) node).getElementsByTagName ("CalStatus");
		if (n.getLength() != 1) {
			throw new Exception (DOCERROR);
		}
		CalStatusEnum status = extractCalStatus (n.item(0));
		overhead.setCalStatus(status);

		double capacity = XMLParseUtil.getSingleDoubleElement (node, "capacity");
		overhead.setCapacity(capacity);
		
		// get count by
		n = ((Element) node).getElementsByTagName ("CountBy");
		if (n.getLength() != 1) {
			throw new Exception (DOCERROR);
		}
		Countby countby = extractCountBy (n.item(0));
		// Only the two parts of the count-by are stored, as separate integer and decimal-point
		// fields. The Countby object itself is not kept.
		overhead.setCountbyi(countby.getIValue());
		overhead.setCountbydp(countby.getDecimalPoint());

		// get the units
		n = ((Element) node).getElementsByTagName ("Units");
		if (n.getLength() != 1) {
			throw new Exception (DOCERROR);
		}
		SensorUnitEnum units = extractUnits (n.item(0));
		overhead.setUnits(units);
		
		double temp = XMLParseUtil.getSingleDoubleElement (node, "tempZone");
		overhead.setTempzone(temp);

		return(overhead);
	}

	/**
	 * Extract and place into a SCMdlCalPoint object
	 * 
	 * @param node	the XML node containg the CalPoint section
	 * @return	the populated SCMdlCalPoint object
	 * @throws Exception
	 */
	public SCMdlCalPoint extractCalPoint (Node node) throws Exception {
		SCMdlCalPoint point = new SCMdlCalPoint();

		// first check the tag
		if (!XMLParseUtil.checkElementNodeName (node, "CalPoint")) {
			throw new XMLException (DOCERROR);
		}

		int i = XMLParseUtil.getSingleIntegerElement (node, "cptable");
		point.setCalTableNmbr(i);

		i = XMLParseUtil.getSingleIntegerElement (node, "cpindex");
		point.setCalPoint(i);

		i = XMLParseUtil.getSingleIntegerElement (node, "adcCount");
		point.setAdcCount(i);

		double value = XMLParseUtil.getSingleDoubleElement (node, "value");
		point.setValue(value);
		
		return(point);
	}

	/**
	 * Extract and place into a SCMdlLCSensor object
	 * 
	 * @param node	the XML node containg the LCSensor section
	 * @return	the populated SCMdlLCSensor object
	 * @throws Exception
	 */
	public SCMdlLCSensor extractLCSensor (Node node) throws Exception {
		SCMdlLCSensor lcSensor = new SCMdlLCSensor();
		NodeList n;

		// first check the tag
		if (!XMLParseUtil.checkElementNodeName (node, "LCSensor")) {
			throw new XMLException (DOCERROR);
		}

		// first, the sensor configuration
		n = ((Element) node).getElementsByTagName ("SensorConfiguration");
		if (n.getLength() != 1) {
			throw new Exception (DOCERROR);
		}
		SCMdlSensorConfig sensorCfg = extractSensorConfig (n.item(0));
		lcSensor.setSensorCfg(sensorCfg);

		// next, the display configuration
		n = ((Element) node).getElementsByTagName ("SensorDisplayCfg");
		if (n.getLength() != 1) {
			throw new Exception (DOCERROR);
		}
		SCMdlSensorDisplayConfig displayCfg = extractSensorDisplayConfig (n.item(0));
		lcSensor.setDisplayCfg(displayCfg);
		
		// Zero configs -- Standard
		n = ((Element) node).getElementsByTagName ("ZeroStandard");
		if (n.getLength() != 1) {
			throw new Exception (DOCERROR);
		}
		SCMdlSensorZeroConfig zeroCfgStd = extractZeroConfig (n.item(0), "ZeroStandard");
		lcSensor.setZeroCfgStd(zeroCfgStd);
		
		// Zero NTEP
		n = ((Element) node).getElementsByTagName ("ZeroNTEP");
		if (n.getLength() != 1) {
			throw new Exception (DOCERROR);
		}
		SCMdlSensorZeroConfig zeroCfgNTEP = extractZeroConfig (n.item(0), "ZeroNTEP");
		lcSensor.setZeroCfgNTEP(zeroCfgNTEP);
		
		// Zero OIML
		n = ((Element) node).getElementsByTagName ("ZeroOIML");
		if (n.getLength() != 1) {
			throw new Exception (DOCERROR);
		}
		SCMdlSensorZeroConfig zeroCfgOIML = extractZeroConfig (n.item(0), "ZeroOIML");
		lcSensor.setZeroCfgOIML(zeroCfgOIML);
		
		// Motion Configuration
		n = ((Element) node).getElementsByTagName ("MotionConfiguration");
		if (n.getLength() != 1) {
			throw new Exception (DOCERROR);
		}
		SCMdlSensorMotionConfig motionCfg = extractMotionConfig (n.item(0));
		lcSensor.setMotionCfg(motionCfg);		
		
		// Total Operation
		n = ((Element) node).getElementsByTagName ("LCOpTotalConfiguration");
		if (n.getLength() != 1) {
			throw new Exception (DOCERROR);
		}
		SCMdlSensorTotalConfig totalCfg = extractTotalConfig (n.item(0));
		lcSensor.setTotalCfg(totalCfg);		
		
		// Total On Accept Configuration
		n = ((Element) node).getElementsByTagName ("TtlOnAcceptConfiguration");
		if (n.getLength() != 1) {
			throw new Exception (DOCERROR);
		}
		SCMdlSensorTtlOnAcceptConfig targetCfg = extractTtlOnAccept (n.item(0));
		lcSensor.setTargetCfg(targetCfg);		
		
		// Lift Count Configuration
		n = ((Element) node).getElementsByTagName ("LiftCountConfiguration");
		if (n.getLength() != 1) {
			throw new Exception (DOCERROR);
		}
		SCMdlLiftCountConfig liftcountCfg = extractLiftCountConfig (n.item(0));
		lcSensor.setLiftcountCfg(liftcountCfg);		

		// Peak Configuration
		boolean peakSupported=true;  // the default is true
		SCMdlPeakConfig peakCfg;
		n = ((Element) node).getElementsByTagName ("PeakConfiguration");
		if (n.getLength() == 1) {
			String value = ((Element) n.item(0)).getAttribute ("supported");
			// getAttribute returns an empty string, not null, for a missing attribute. The empty
			// check is what keeps the true default in that case, because parseBoolean("") would
			// give false.
			if ((value != null) && !value.isEmpty()) {  // if value exist then use it
				peakSupported = Boolean.parseBoolean(value);
			}
			
			peakCfg = extractPeakConfig (n.item(0));
		}
		else {
			// An absent or duplicated PeakConfiguration gives a default config. The supported flag
			// stays true in that case.
			peakCfg = new SCMdlPeakConfig(); // put default constructor here
		}
		lcSensor.setPeakSupported(peakSupported);
		lcSensor.setPeakCfg(peakCfg);		

		return(lcSensor);
	}

	/**
	 * Extract SensorDisplayConfig data and place into a SCMdlSensorDisplayConfig object
	 * 
	 * @param node	the XML node containg the SensorDisplayConfig section
	 * @return	the populated SCMdlSensorDisplayConfig object
	 * @throws Exception
	 */
	public SCMdlSensorDisplayConfig extractSensorDisplayConfig (Node node) throws Exception {
		SCMdlSensorDisplayConfig config = new SCMdlSensorDisplayConfig();
		NodeList n;

		// first check the tag
		if (!XMLParseUtil.checkElementNodeName (node, "SensorDisplayCfg")) {
			throw new XMLException (DOCERROR);
		}
		
		int i = XMLParseUtil.getSingleIntegerElement (node, "sensorID");
		config.setSensorID(i);

		double capacity = XMLParseUtil.getSingleDoubleElement (node, "Capacity");
		config.setCapacity(capacity);
		
		// get count by
		n = ((Element) node).getElementsByTagName ("CountBy");
		if (n.getLength() != 1) {
			throw new Exception (DOCERROR);
		}
		Countby countby = extractCountBy (n.item(0));
		config.setCountbyi(countby.getIValue());
		config.setCountbydp(countby.getDecimalPoint());
		
		// now do the units. There will be two of these
		n = ((Element) node).getElementsByTagName ("Units");
		if (n.getLength() != 2) {
			throw new Exception (DOCERROR);
		}
		SensorUnitEnum cb_units = extractUnits (n.item(0));
		config.setCbUnits(cb_units);
		SensorUnitEnum op_units = extractUnits (n.item(1));
		config.setOpUnits(op_units);
		
		// Read as an integer percentage.
		i = XMLParseUtil.getSingleIntegerElement (node, "PcntUnderload");
		config.setPcntUnderload(i);
		
		return(config);
	}
	
	/**
	 * Extract a Zero Config data into a SCMdlSensorZeroConfig object. This is used for the Standard, NTEP, and OIML configs
	 * 
	 * @param node	node containing the ZeroConfig info
	 * @param elementName	the name of the element ("ZeroStandard", "ZeroOIML", "ZeroNTEP")
	 * @return	the populated SCMdlSensorZeroConfig object
	 * @throws Exception
	 */
	public SCMdlSensorZeroConfig extractZeroConfig (Node node, String elementName) throws Exception {
		SCMdlSensorZeroConfig zeroConfig = new SCMdlSensorZeroConfig();

		// first check the tag
		if (!XMLParseUtil.checkElementNodeName (node, elementName)) {
			throw new XMLException (DOCERROR);
		}

		int i = XMLParseUtil.getSingleIntegerElement (node, "sensorID");
		zeroConfig.setSensorID(i);

		int j = XMLParseUtil.getSingleIntegerElement (node, "ZeroBandLow");
		zeroConfig.setZeroBandLow(j);

		j = XMLParseUtil.getSingleIntegerElement (node, "ZeroBandHi");
		zeroConfig.setZeroBandHi(j);

		j = XMLParseUtil.getSingleIntegerElement (node, "AZMRange");
		zeroConfig.setAzmRange(j);

		j = XMLParseUtil.getSingleIntegerElement (node, "AZMPeriod");
		zeroConfig.setAzmPeriod(j);

		j = XMLParseUtil.getSingleIntegerElement (node, "PwrUpZeroLow");
		zeroConfig.setPwrupZeroLow(j);

		j = XMLParseUtil.getSingleIntegerElement (node, "PwrUpZeroHigh");
		zeroConfig.setPwrupZeroHi(j);

		return(zeroConfig);
	}
	
	/**
	 * Extract the MotionConfiguration data into a SCMdlSensorMotionConfig object
	 * 
	 * @param node	the XML node containing the MotionConfiguration
	 * @return	the populated SCMdlSensorMotionConfig object
	 * @throws Exception
	 */
	public SCMdlSensorMotionConfig extractMotionConfig (Node node) throws Exception {
		SCMdlSensorMotionConfig motionConfig = new SCMdlSensorMotionConfig();

		// first check the tag
		if (!XMLParseUtil.checkElementNodeName (node, "MotionConfiguration")) {
			throw new XMLException (DOCERROR);
		}

		int i = XMLParseUtil.getSingleIntegerElement (node, "sensorID");
		motionConfig.setSensorID(i);

		int value = XMLParseUtil.getSingleIntegerElement (node, "MotionPeriod");
		motionConfig.setPeriod(value);
		
		value = XMLParseUtil.getSingleIntegerElement (node, "MotionBand");
		motionConfig.setBand(value);
		
		value = XMLParseUtil.getSingleIntegerElement (node, "PendingTime");
		motionConfig.setPendingTime(value);
				
		return(motionConfig);
	}
		
	/**
	 * Extract the LCOpTotal data into a SCMdlSensorTotalConfig object
	 * 
	 * @param node	the XML node containing the TotalConfig
	 * @return	the populated SCMdlSensorTotalConfig object
	 * @throws Exception
	 */
	public SCMdlSensorTotalConfig extractTotalConfig (Node node) throws Exception {
		SCMdlSensorTotalConfig totalConfig = new SCMdlSensorTotalConfig();
		NodeList n;

		// first check the tag
		if (!XMLParseUtil.checkElementNodeName (node, "LCOpTotalConfiguration")) {
			throw new XMLException (DOCERROR);
		}

		totalConfig.setSensorID(XMLParseUtil.getSingleIntegerElement (node, "sensorID"));
		
		// workaround, the TrueHalfCapacity may not be there, so use a try/catch block
		boolean trueHalfCapacity=false;
		try {
			trueHalfCapacity = XMLParseUtil.getSingleBooleanElement (node, "TrueHalfCapacity");
		}
		catch (Exception e) {
			trueHalfCapacity = false;
		}
		boolean netGrossMode = XMLParseUtil.getSingleBooleanElement (node, "NetGrossMode");
		int	   tareAutoClearMode = XMLParseUtil.getSingleIntegerElement (node, "TareAutoClearMode");
		// The LCOpModeBF argument order is half-capacity flag, net/gross flag, then tare
		// auto-clear mode.
		LCOpModeBF opmode = new LCOpModeBF (trueHalfCapacity, netGrossMode, tareAutoClearMode);
		totalConfig.setLcOpMode(opmode);
		
		// TotalMode must occur exactly once within this section.
		n = ((Element) node).getElementsByTagName ("TotalMode");
		if (n.getLength() != 1) {
			throw new Exception (DOCERROR);
		}
		TotalModeEnum totalMode = extractTotalModeEnum (n.item(0));
		totalConfig.setTotalMode(totalMode);
		
		int value2 = XMLParseUtil.getSingleIntegerElement (node, "TtlDropThreshold");
		totalConfig.setTtlDropThreshold(value2);
		
		value2 = XMLParseUtil.getSingleIntegerElement (node, "TtlRiseThreshold");
		totalConfig.setTtlRiseThreshold(value2);

		value2 = XMLParseUtil.getSingleIntegerElement (node, "MinStableTime");
		totalConfig.setMinStableTime(value2);
				
		return(totalConfig);
	}
	
	/**
	 * Extract the data for TtlOnAccept (the target configuration) into a SCMdlSensorTtlOnAcceptConfig object
	 * 
	 * @param node	node containing the TtlOnAccept data
	 * @return	the populated SCMdlSensorTtlOnAcceptConfig
	 * @throws Exception
	 */
	public SCMdlSensorTtlOnAcceptConfig extractTtlOnAccept (Node node) throws Exception {
		SCMdlSensorTtlOnAcceptConfig TtlOnAcceptConfig = new SCMdlSensorTtlOnAcceptConfig();

		// first check the tag
		if (!XMLParseUtil.checkElementNodeName (node, "TtlOnAcceptConfiguration")) {
			throw new XMLException (DOCERROR);
		}

		TtlOnAcceptConfig.setSensorID(XMLParseUtil.getSingleIntegerElement (node, "sensorID"));
	
		TtlOnAcceptConfig.setOnAcceptUpper(XMLParseUtil.getSingleDoubleElement (node, "OnAcceptUpper"));
		
		TtlOnAcceptConfig.setOnAcceptLower(XMLParseUtil.getSingleDoubleElement (node, "OnAcceptLower"));
					
		return(TtlOnAcceptConfig);
	}

	/**
	 * Extract LiftCountConfiguration info into a SCMdlLiftCountConfig object.
	 * 
	 * @param node	the XML node containing the LiftCountConfiguration
	 * @return	the populated SCMdlLiftCountConfig object
	 * @throws Exception
	 */
	public SCMdlLiftCountConfig extractLiftCountConfig (Node node) throws Exception {
		SCMdlLiftCountConfig liftCountConfig = new SCMdlLiftCountConfig();

		// first check the tag
		if (!XMLParseUtil.checkElementNodeName (node, "LiftCountConfiguration")) {
			throw new XMLException (DOCERROR);
		}

		liftCountConfig.setSensorID(XMLParseUtil.getSingleIntegerElement (node, "sensorID"));
		
		liftCountConfig.setLiftThresholdPcnt(XMLParseUtil.getSingleIntegerElement (node, "liftThresholdPcnt"));
	
		liftCountConfig.setDropThresholdPcnt(XMLParseUtil.getSingleIntegerElement (node, "dropThresholdPcnt"));

		liftCountConfig.setStatus(new LCServiceStatusBF(XMLParseUtil.getSingleIntegerElement (node, "ServiceStatus")));
					
		return(liftCountConfig);
	}

	/**
	 * Extract a PeakConfig section into a SCMdlPeakConfig object
	 * 
	 * @param node	the XML node containing the PeakConfiguration info
	 * @return	the populated SCMdlPeakConfig object
	 * @throws Exception
	 */
	public SCMdlPeakConfig extractPeakConfig (Node node) throws Exception {
		SCMdlPeakConfig peakConfig = new SCMdlPeakConfig();

		// first check the tag
		if (!XMLParseUtil.checkElementNodeName (node, "PeakConfiguration")) {
			throw new XMLException (DOCERROR);
		}

		peakConfig.setSensorID(XMLParseUtil.getSingleIntegerElement (node, "sensorID"));
		
		// An opMode code is converted through PeakHoldOpModeEnum. Unknown codes are handled by
		// that enum's parseValue.
		peakConfig.setOpMode(PeakHoldOpModeEnum.parseValue(XMLParseUtil.getSingleIntegerElement (node, "opMode")));
		
		peakConfig.setSampleSpeed(XMLParseUtil.getSingleIntegerElement (node, "sampleSpeed"));
					
		return(peakConfig);
	}

	/**
	 *  Extract MathChannel data and place in a SCMdlMathChannel object
	 * 
	 * @param node	the node containing the Math channel data
	 * @return	the populated mathchannel object
	 * @throws Exception
	 */
	public SCMdlMathChannel extractMathChannel (Node node) throws Exception {
		SCMdlMathChannel mathChannel = new SCMdlMathChannel();

		// first check the tag
		if (!XMLParseUtil.checkElementNodeName (node, "MathChannel")) {
			throw new XMLException (DOCERROR);
		}

		mathChannel.setMathChannel(XMLParseUtil.getSingleIntegerElement (node, "MathChnlID"));
		mathChannel.setSensorID(XMLParseUtil.getSingleIntegerElement (node, "MathSensorID"));
		
		// The eight status flags are passed to MathStatusBF positionally. Their order here must
		// match its constructor.
		boolean wrongexpr = XMLParseUtil.getSingleBooleanElement (node, "wrongexpression");
		boolean incal = XMLParseUtil.getSingleBooleanElement (node, "incal");
		boolean uncalsensor = XMLParseUtil.getSingleBooleanElement (node, "uncal");
		boolean disabled = XMLParseUtil.getSingleBooleanElement (node, "disabled");
		boolean overrange = XMLParseUtil.getSingleBooleanElement (node, "overrange");
		boolean underrange = XMLParseUtil.getSingleBooleanElement (node, "underrange");
		boolean overload = XMLParseUtil.getSingleBooleanElement (node, "overload");
		boolean underload = XMLParseUtil.getSingleBooleanElement (node, "underload");
		MathStatusBF mathStatus = new MathStatusBF (wrongexpr, incal,
													uncalsensor, disabled, 
													overrange, underrange, 
													overload, underload);
		mathChannel.setStatusBF(mathStatus);
		
		// now get the expression
		mathChannel.setExpression(XMLParseUtil.getSingleTextElement (node, "expression"));
		
		return(mathChannel);
	}
	
	/**
	 * Extracts DAC channel data and stores in a SCMdlDACChannel object
	 * 
	 * @param node	the node containing the DAC channel data
	 * @return	the populated DACChannel object
	 * @throws Exception
	 */
	public SCMdlDACChannel extractDACChannel (Node node) throws Exception {
		SCMdlDACChannel dacChannel = new SCMdlDACChannel();

		// first check the tag
		if (!XMLParseUtil.checkElementNodeName (node, "DACChannel")) {
			throw new XMLException (DOCERROR);
		}

		dacChannel.setChannel(XMLParseUtil.getSingleIntegerElement (node, "DACChannelID"));
		
		// get the status bit field
		boolean calibrated = XMLParseUtil.getSingleBooleanElement (node, "calibrated");
		boolean dacenabled = XMLParseUtil.getSingleBooleanElement (node, "DACenabled");
		boolean incal = XMLParseUtil.getSingleBooleanElement (node, "incal");
		boolean manualmode = XMLParseUtil.getSingleBooleanElement (node, "manualMode");
		// The DACStatusBF argument order is calibrated, enabled, in-cal, then manual mode.
		DACStatusBF dacstatus = new DACStatusBF (calibrated, dacenabled, incal, manualmode);
		dacChannel.setStatus(dacstatus);
		
		// now the sensorID it feeds
		dacChannel.setSensorID(XMLParseUtil.getSingleIntegerElement (node, "DACsensorID"));

		// now get the units enum
		NodeList n = ((Element) node).getElementsByTagName ("Units");
		if (n.getLength() != 1) {
			throw new Exception (DOCERROR);
		}
		SensorUnitEnum unitsEnum = extractUnits (n.item(0));
		dacChannel.setUnits(unitsEnum);		

		// now get the valuetype
		n = ((Element) node).getElementsByTagName ("ValueType");
		if (n.getLength() != 1) {
			throw new Exception (DOCERROR);
		}
		SensorValueTypeEnum type = extractValueType (n.item(0));
		dacChannel.setType(type);

		// get the vMIn and vMax
		double vMin = XMLParseUtil.getSingleDoubleElement (node, "vMin");
		dacChannel.setvMin(vMin);

		double vMax = XMLParseUtil.getSingleDoubleElement (node, "vMax");
		dacChannel.setvMax(vMax);
		
		return(dacChannel);
	}

	/**
	 * Extract a Setpoint section into a SCMdlSetpointConfig object
	 * 
	 * @param node	node containing the setpoint data
	 * @return		populated SCMdlSetpointConfig object
	 * @throws Exception
	 */
	public SCMdlSetpointConfig extractSetpoint (Node node) throws Exception {
		SCMdlSetpointConfig spConfig = new SCMdlSetpointConfig();

		// first check the tag
		if (!XMLParseUtil.checkElementNodeName (node, "Setpoint")) {
			throw new XMLException (DOCERROR);
		}

		spConfig.setNumber(XMLParseUtil.getSingleIntegerElement (node, "spNumber"));
		
		spConfig.setSensor(XMLParseUtil.getSingleIntegerElement (node, "spsensorID"));
		
		boolean spenabled = XMLParseUtil.getSingleBooleanElement (node, "spEnabled");
		int cmpLogic = XMLParseUtil.getSingleIntegerElement (node, "cmpLogic");
		int valuemode = XMLParseUtil.getSingleIntegerElement (node, "valueMode");
		// The enable flag plus two integer codes form the compare/value-mode bitfield, passed in
		// that order.
		SetpointCmpVModeBF cmp = new SetpointCmpVModeBF (spenabled, cmpLogic, valuemode);
		spConfig.setCmp(cmp);
		
		spConfig.setHyst(XMLParseUtil.getSingleIntegerElement (node, "hysteresis"));
		
		spConfig.setValue(XMLParseUtil.getSingleDoubleElement (node, "spValue"));

		return(spConfig);
	}

	/**
	 * Extracts Listener data and places it in a SCMdlListenerConfig object
	 * 
	 * @param node	the listener node to parse
	 * @return	the populated SCMdlListenerConfig object
	 * @throws Exception
	 */
	public SCMdlListenerConfig extractListener (Node node) throws Exception {
		SCMdlListenerConfig listener = new SCMdlListenerConfig();

		// first check the tag
		if (!XMLParseUtil.checkElementNodeName (node, "Listener")) {
			throw new XMLException (DOCERROR);
		}

		listener.setListenerNmbr(XMLParseUtil.getSingleIntegerElement (node, "listenerID"));
		
		listener.setDestID(new DeviceID (XMLParseUtil.getSingleIntegerElement (node, "destinationID")));
		
		listener.setStreamType(StreamTypeEnum.parseValue(XMLParseUtil.getSingleIntegerElement (node, "streamtype")));
		
		listener.setSensorID(XMLParseUtil.getSingleIntegerElement (node, "LsensorID"));

		listener.setOutputMode(ListenerModeEnum.parseValue(XMLParseUtil.getSingleIntegerElement (node, "outputMode")));
		
		listener.setInterval(XMLParseUtil.getSingleIntegerElement (node, "interval"));

		return(listener);
	}
	
	/**
	 * Extracts PrintStringComposite data and places it in a SCMdlPrintStringComposite object
	 * 
	 * @param node	the PrintStringComposite node to parse
	 * @return	the populated SCMdlPrintStringComposite object
	 * @throws Exception
	 */
	public SCMdlPrintStringComposite extractPrintStringComposite (Node node) throws Exception {
		SCMdlPrintStringComposite composite = new SCMdlPrintStringComposite();

		// first check the tag
		if (!XMLParseUtil.checkElementNodeName (node, "PrintStringComposite")) {
			throw new XMLException (DOCERROR);
		}

		composite.setListenerNmbr(XMLParseUtil.getSingleIntegerElement (node, "listenerID"));
		
		// The print control mode code is converted through PrintControlModeEnum.
		composite.setPrintControlMode(PrintControlModeEnum.parseValue(XMLParseUtil.getSingleIntegerElement (node, "printcontrolmode")));
		
		composite.setInterval(XMLParseUtil.getSingleIntegerElement (node, "interval"));
		
		composite.setComposite(XMLParseUtil.getSingleIntegerElement (node, "composite"));

		return(composite);
	}
	
	/**
	 * Extracts PrintFormatter data and places it in a SCMdlPrintFormatter object
	 * 
	 * @param node	the PrintFormatter node to parse
	 * @return	the populated SCMdlPrintFormatter object
	 * @throws Exception
	 */
	public SCMdlPrintFormatter extractPrintFormatter (Node node) throws Exception {
		SCMdlPrintFormatter formatter = new SCMdlPrintFormatter();

		// first check the tag
		if (!XMLParseUtil.checkElementNodeName (node, "PrintFormatter")) {
			throw new XMLException (DOCERROR);
		}

		// first the format number
		Integer i = XMLParseUtil.getSingleIntegerElement (node, "formatternumber");
		formatter.setFormatternumber(i);

		// the format string is the text content of the single formatter element
		NodeList n = ((Element)node).getElementsByTagName ("formatter");
		if (n.getLength() != 1) {
			throw new Exception (DOCERROR);
		}
		SCPrintFormatter scPrintFormatter = new SCPrintFormatter();
		String str = XMLParseUtil.getTextElement (n.item(0), "formatter");
		scPrintFormatter.setFormatter(str);
		formatter.setFormatter(scPrintFormatter);

		return(formatter);	

	}
	
	/**
	 * Extract and return Bargraph info
	 * 
	 * @param node the XML node containing the bargraph info
	 * @return the bargraph data in a SCMdlBargraphConfig object
	 * @throws Exception
	 */
	public SCMdlBargraphConfig extractBargraph (Node node) throws Exception {
		SCMdlBargraphConfig bargraph = new SCMdlBargraphConfig();

		// first check the tag
		if (!XMLParseUtil.checkElementNodeName (node, "Bargraph")) {
			throw new XMLException (DOCERROR);
		}

		// now start picking out the data
		bargraph.setSensorID(XMLParseUtil.getSingleIntegerElement (node, "sensorID"));

		NodeList n = ((Element) node).getElementsByTagName ("ValueType");
		if (n.getLength() != 1) {
			throw new Exception (DOCERROR);
		}
		SensorValueTypeEnum valueType = extractValueType(n.item(0));
		bargraph.setValueType(valueType);
		
		n = ((Element) node).getElementsByTagName ("Units");
		if (n.getLength() != 1) {
			throw new Exception (DOCERROR);
		}
		SensorUnitEnum bargraphUnits = extractUnits(n.item(0));
		bargraph.setUnits(bargraphUnits);
		
		bargraph.setMaxSegments(XMLParseUtil.getSingleIntegerElement (node, "maxSegments"));

		bargraph.setFirstSegment(XMLParseUtil.getSingleDoubleElement (node, "firstSegment"));
		
		bargraph.setLastSegment(XMLParseUtil.getSingleDoubleElement (node, "lastSegment"));
		
		return(bargraph);
	}
	
	/**
	 * Extracts the SysFunctions section into SCMdlFeaturesConfig
	 * 
	 * @param node	node with the scale Features
	 * @return	the scale features stored as a SCMdlFeaturesConfig object
	 * @throws Exception
	 */
	public SCMdlFeaturesConfig extractFeatures2 (Node node) throws Exception {
		SCMdlFeaturesConfig features = new SCMdlFeaturesConfig();
		NodeList n;
		
		if (!XMLParseUtil.checkElementNodeName (node, "SysFunctions")) {
			throw new XMLException (DOCERROR);
		}

		n = ((Element) node).getElementsByTagName ("FKeyCode");
		// Exactly two FKeyCode elements are required. The first in document order becomes function
		// key 1 and the second function key 2.
		if (n.getLength() != 2) {
			throw new Exception (DOCERROR);
		}
		
		// The text of each FKeyCode node is read directly as an integer, rather than through a
		// child element.
		int keycode = XMLParseUtil.getTextElementAsInteger (n.item(0), "FKeyCode");
		FKeyDefEnum key = FKeyDefEnum.parseValue(keycode);
		features.setfKeyDefEnum1(key);

		keycode = XMLParseUtil.getTextElementAsInteger (n.item(1), "FKeyCode");
		key = FKeyDefEnum.parseValue(keycode);
		features.setfKeyDefEnum2(key);
		
		// The power-off, LED sleep and LED intensity codes are each converted through their own
		// enum's parseValue.
		int poweroffcode = XMLParseUtil.getSingleIntegerElement (node, "SysPowerOffCode");		
		SysPowerOffModeEnum poweroff = SysPowerOffModeEnum.parseValue(poweroffcode);
		features.setSysPowerOffModeEnum(poweroff);
		
		int ledcode = XMLParseUtil.getSingleIntegerElement (node, "LedSleepModeCode");		
		LedSleepModeEnum led = LedSleepModeEnum.parseValue(ledcode);
		features.setLedSleepModeEnum(led);

		ledcode = XMLParseUtil.getSingleIntegerElement (node, "LedIntensityCode");		
		LedIntensityEnum intensity = LedIntensityEnum.parseValue(ledcode);
		features.setLedIntensityEnum(intensity);
		
		return(features);
	}
	
	/**
	 * extrace the MeterFeatures data into the MeterFeatures object
	 * 
	 * @param node node containing the meter features
	 * @return the meter features object
	 * @throws Exception
	 */
	public SCMdlMeterFeaturesConfig extractMeterFeatures (Node node) throws Exception {
		SCMdlMeterFeaturesConfig config = new SCMdlMeterFeaturesConfig();
		
		// First check the tag
		if (!XMLParseUtil.checkElementNodeName (node, "MeterFunctions")) {
			throw new XMLException (DOCERROR);
		}
		
		// Now grab all the data
		config.setFocusSensor(XMLParseUtil.getSingleIntegerElement (node, "focusSensor"));
		
		config.setMaxNumSensor(XMLParseUtil.getSingleIntegerElement (node, "maxNumSensor"));
		
		// The summing focus, summing mode and reroute codes are each converted by their enum.
		// Unknown codes are left to those enums.
		int code = XMLParseUtil.getSingleIntegerElement (node, "summingModeFocusCode");
		SummingModeFocusEnum summingFocus = SummingModeFocusEnum.parseValue(code);
		config.setSummingModeFocus(summingFocus);
		
		code = XMLParseUtil.getSingleIntegerElement (node, "summingModeCode");
		SummingModeEnum summingMode = SummingModeEnum.parseValue(code);
		config.setSummingMode(summingMode);
		
		code = XMLParseUtil.getSingleIntegerElement (node, "rerouteModeCode");
		RerouteModeEnum rerouteMode = RerouteModeEnum.parseValue(code);
		config.setRerouteMode(rerouteMode);
		
		return config;
	}
	
	/**
	 * extrace the SensorScanlist data into the SensorScanlist object
	 * 
	 * @param node node containing the sensor scanlists
	 * @return the SensorScanlist object
	 * @throws Exception
	 */
	public SCMdlSensorScanlist extractSensorScanlist (Node node) throws Exception {
		SCMdlSensorScanlist scanlist = new SCMdlSensorScanlist();
		
		// First check the tag
		if (!XMLParseUtil.checkElementNodeName (node, "SensorScanlist")) {
			throw new XMLException (DOCERROR);
		}
		
		// Now grab all the data
		scanlist.setScanlistID(XMLParseUtil.getSingleIntegerElement (node, "scanlistID"));
		
		// The remote device number is wrapped in a DeviceID, like the listener destination.
		scanlist.setRemoteDeviceID(new DeviceID (XMLParseUtil.getSingleIntegerElement (node, "remoteDeviceID")));
		
		scanlist.setRemoteSensorID(XMLParseUtil.getSingleIntegerElement (node, "remoteSensorID"));
		
		return scanlist;
	}

	/**
	 * extracts a CountBy node into a Countby objecct
	 * 
	 * @param node the node to parse
	 * @return the Countby object
	 * @throws Exception
	 */
	public Countby extractCountBy (Node node) throws Exception {

		// first check the tag
		if (!XMLParseUtil.checkElementNodeName (node, "CountBy")) {
			throw new XMLException (DOCERROR);
		}

		int iValue = XMLParseUtil.getSingleIntegerElement (node, "iValue");
		int DecPt = XMLParseUtil.getSingleIntegerElement (node, "DecPt");

		// iValue and DecPt are kept as the integer part and the decimal-point position of the
		// count-by. Callers store them separately.
		Countby countby = new Countby (iValue, DecPt);

		return(countby);
	}
	
	/**
	 * Extract a Units tagged section into a SensorUnitEnum object
	 * 
	 * @param node	the XML node with the Units tag
	 * @return	the SensorUnitEnum defined in the Units section
	 * @throws Exception
	 */
	public SensorUnitEnum extractUnits (Node node) throws Exception {
		// first check the tag
		if (!XMLParseUtil.checkElementNodeName (node, "Units")) {
			throw new XMLException (DOCERROR);
		}

		// Every Units section is reduced to a single UnitsID code. That code is converted through
		// SensorUnitEnum.
		int code = XMLParseUtil.getSingleIntegerElement (node, "UnitsID");
		SensorUnitEnum units = SensorUnitEnum.parseValue(code);

		return(units);
	}

	/**
	 * Extract a ValueType tagged section into a SensorValueTypeEnum object
	 * 
	 * @param node	the XML node with the ValueType tag
	 * @return	the SensorValueTypeEnum defined in the ValueType section
	 * @throws Exception
	 */
	public SensorValueTypeEnum extractValueType (Node node) throws Exception {
		// first check the tag
		if (!XMLParseUtil.checkElementNodeName (node, "ValueType")) {
			throw new XMLException (DOCERROR);
		}

		// ValueType is likewise reduced to its VTCode.
		int code = XMLParseUtil.getSingleIntegerElement (node, "VTCode");
		SensorValueTypeEnum type = SensorValueTypeEnum.parseValue(code);

		return(type);

	}

	/**
	 * Extract the CalStatus tagged data into a CalStatusEnum object
	 * 
	 * @param node	the XML node with the CalStatus tag
	 * @return	the CalStatusEnum contained in the CalStatus section
	 * @throws Exception
	 */
	public CalStatusEnum extractCalStatus (Node node) throws Exception {
		// first check the tag
		if (!XMLParseUtil.checkElementNodeName (node, "CalStatus")) {
			throw new XMLException (DOCERROR);
		}

		// CalStatus carries a single CalStatCode.
		int code = XMLParseUtil.getSingleIntegerElement (node, "CalStatCode");
		CalStatusEnum status = CalStatusEnum.parseValue(code);

		return(status);
	}
	
	/**
	 * Extract the TotalMode tagged data into a TotalModeEnum object
	 * 
	 * @param node	the XML node with the TotalMode tag
	 * @return	the TotalModeEnum contained in the TotalMode section
	 * @throws Exception
	 */
	public TotalModeEnum extractTotalModeEnum (Node node) throws Exception {
		// first check the tag
		if (!XMLParseUtil.checkElementNodeName (node, "TotalMode")) {
			throw new XMLException (DOCERROR);
		}

		// TotalMode carries a single TtlModeCode.
		int code = XMLParseUtil.getSingleIntegerElement (node, "TtlModeCode");
		TotalModeEnum totalMode = TotalModeEnum.parseValue(code);

		return(totalMode);
	}
}
