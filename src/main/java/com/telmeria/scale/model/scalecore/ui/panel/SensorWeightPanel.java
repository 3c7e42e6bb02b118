/*
 * Displays one sensor's weight readout under a three-label header, or an error message in its
 * place. The center area is a CardLayout with a "cardWeight" display and a "cardMessage" gradient
 * panel, and the errorDisplay flag chooses which card is visible. Each setter forwards its value
 * to the child component that renders it and then fires a property change with the old and new
 * values, so listeners and bindings can follow every property. The font fields are seeded from the
 * child components in the constructor, so they must be read only after initComponents has created
 * those components.
 */
package com.telmeria.scale.model.scalecore.ui.panel;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.telmeria.gui.panel.JGradientPanel;
import javax.swing.SwingConstants;

public class SensorWeightPanel extends JPanel {
	private boolean             errorDisplay;
	private Font                mainFont;
	private Font                annunciatorFont;
	private Font                headerFont;
	private JPanel              CenterPanel;
	private JPanel              HeaderPanel;
	private JGradientPanel      jGradientPanel2;
	private JLabel              jLabelHeaderCenter;
	private JLabel              jLabelHeaderLeft;
	private JLabel              jLabelHeaderRight;
	private JTextPanel          jTextPanel1;
	private MiGSensorDisplay    miGSensorDisplay1;

	public SensorWeightPanel() {
		initComponents();
		// Must follow initComponents, because the fonts are copied from components created there;
		// mainFont and annunciatorFont both start as the message panel's font.
		mainFont = jTextPanel1.getFont();
		annunciatorFont = jTextPanel1.getFont();
		headerFont = jLabelHeaderLeft.getFont();
	}

	/**
	 * @return the errorDisplay
	 */
	public boolean isErrorDisplay() {
		return errorDisplay;
	}

	/**
	 * @param errorDisplay
	 *            the errorDisplay to set
	 */
	public void setErrorDisplay(boolean errorDisplay) {
		boolean oldErrorDisplay = this.errorDisplay;
		
		this.errorDisplay = errorDisplay;
		CardLayout layout = (CardLayout) CenterPanel.getLayout();
		if (errorDisplay)
			layout.show(CenterPanel, "cardMessage");
		else
			layout.show(CenterPanel, "cardWeight");
		firePropertyChange("errorDisplay", oldErrorDisplay, this.errorDisplay);
	}

	public String getSensorLbl() {
		return jLabelHeaderLeft.getText();
	}

	public void setSensorLbl(String val) {
		String oldValue = jLabelHeaderLeft.getText();
		jLabelHeaderLeft.setText(val);
		firePropertyChange("sensorLbl", oldValue, val);
	}

	public String getSystemLbl() {
		return jLabelHeaderCenter.getText();
	}

	public void setSystemLbl(String val) {
		String oldValue = jLabelHeaderCenter.getText();
		jLabelHeaderCenter.setText(val);
		firePropertyChange("systemLbl", oldValue, val);
	}

	public String getWeightLbl() {
		return jLabelHeaderRight.getText();
	}

	public void setWeightLbl(String val) {
		String oldValue = jLabelHeaderRight.getText();
		jLabelHeaderRight.setText(val);
		firePropertyChange("weightLbl", oldValue, val);
	}

	public String getCozLbl() {
		return miGSensorDisplay1.getCozText();
	}

	public void setCozLbl(String val) {
		String oldValue = miGSensorDisplay1.getCozText();
		miGSensorDisplay1.setCozText(val);
		firePropertyChange("cozLbl", oldValue, val);
	}

	public String getModeLbl() {
		return miGSensorDisplay1.getModeText();
	}

	public void setModeLbl(String val) {
		String oldValue = miGSensorDisplay1.getModeText();
		miGSensorDisplay1.setModeText(val);
		firePropertyChange("modeLbl", oldValue, val);
	}

	public String getMotionLbl() {
		return miGSensorDisplay1.getMtnText();
	}

	public void setMotionLbl(String val) {
		String oldValue = miGSensorDisplay1.getMtnText();
		miGSensorDisplay1.setMtnText(val);
		firePropertyChange("motionLbl", oldValue, val);
	}

	public String getUnitsLbl() {
		return miGSensorDisplay1.getUnitsText();
	}

	public void setUnitsLbl(String val) {
		String oldValue = miGSensorDisplay1.getUnitsText();
		miGSensorDisplay1.setUnitsText(val);
		firePropertyChange("unitsLbl", oldValue, val);
	}

	public String getWeightValue() {
		return miGSensorDisplay1.getWeightText();
	}

	public void setWeightValue(String val) {
		String oldValue = miGSensorDisplay1.getWeightText();
		miGSensorDisplay1.setWeightText(val);
		firePropertyChange("weightValue", oldValue, val);
	}

	/**
	 * Returns the display's foreground, because setDisplayBackground stores the chosen color there
	 * and paints only a darker copy as the real background.
	 */
	public Color getDisplayBackground() {
		return miGSensorDisplay1.getForeground();
	}

	/**
	 * Stores color as the display's foreground and half of it as the background; for example, a
	 * color of (200, 100, 50) gives a background of (100, 50, 25).
	 */
	public void setDisplayBackground(Color color) {
		Color oldBackgroundColor = miGSensorDisplay1.getForeground();

		miGSensorDisplay1.setForeground(color);
		miGSensorDisplay1.setBackground(getHalfColor(color));
		firePropertyChange("displayBackground", oldBackgroundColor, color);
	}

	public Color getDisplayForeground() {
		return miGSensorDisplay1.getTextColor();
	}

	public void setDisplayForeground(Color color) {
		Color oldColor = miGSensorDisplay1.getTextColor();

		miGSensorDisplay1.setTextColor(color);
		firePropertyChange("displayForeground", oldColor, color);
	}

	public Color getMessageBackground() {
		return jGradientPanel2.getForeground();
	}

	/**
	 * Uses the same split as setDisplayBackground on the gradient panel. Red (255, 0, 0) gives a
	 * half color of (127, 0, 0), which is the pair of colors initComponents sets by default.
	 */
	public void setMessageBackground(Color color) {
		Color oldBackgroundColor = jGradientPanel2.getForeground();

		jGradientPanel2.setForeground(color);
		jGradientPanel2.setBackground(getHalfColor(color));
		firePropertyChange("messageBackground", oldBackgroundColor, color);
	}

	public Color getMessageForeground() {
		return jTextPanel1.getForeground();
	}

	public void setMessageForeground(Color color) {
		Color oldColor = jTextPanel1.getForeground();

		jTextPanel1.setForeground(color);
		firePropertyChange("messageForeground", oldColor, color);
	}

	public String getMessageText() {
		return jTextPanel1.getString();
	}

	public void setMessageText(String text) {
		String oldText = jTextPanel1.getString();

		jTextPanel1.setString(text);
		firePropertyChange("messageText", oldText, text);
	}

	/**
	 * @return Font used by the displays to show sensor and system annunciator codes
	 */
	public Font getAnnunciatorFont() {
		return annunciatorFont;
	}

	/**
	 * @param annunciatorFont
	 *            the Font used by the displays to show sensor and system annunciator codes
	 */
	public void setAnnunciatorFont(Font annunciatorFont) {
		Font oldFont = this.annunciatorFont;
		this.annunciatorFont = annunciatorFont;
		firePropertyChange("annunciatorFont", oldFont, this.annunciatorFont);
	}

	/**
	 * @return Font used by the displays to show the header labels
	 */
	public Font getHeaderFont() {
		return headerFont;
	}

	/**
	 * @param headerFont
	 *            the Font used by the displays to show the header labels
	 */
	public void setHeaderFont(Font headerFont) {
		Font oldFont = this.headerFont;
		this.headerFont = headerFont;
		jLabelHeaderLeft.setFont(this.headerFont);
		jLabelHeaderCenter.setFont(this.headerFont);
		jLabelHeaderRight.setFont(this.headerFont);
		firePropertyChange("headerFont", oldFont, this.headerFont);
	}

	/**
	 * @return Font used by the displays for main items such as weight or error message
	 */
	public Font getMainFont() {
		return mainFont;
	}

	/**
	 * @param mainFont
	 *            the Font used by the displays for main items such as weight or error message
	 */
	public void setMainFont(Font mainFont) {
		Font oldFont = this.mainFont;
		this.mainFont = mainFont;
		firePropertyChange("mainFont", oldFont, this.mainFont);
	}

	/**
	 * Divides each RGB channel by two with integer division, so 255 becomes 127 and 1 becomes 0.
	 * The result is built from RGB only and is therefore fully opaque whatever the input's alpha.
	 * A null input returns null, so the background is set to null too.
	 */
	private Color getHalfColor(Color oldColor) {
		if (oldColor == null)
			return null;
		else
			return new Color(oldColor.getRed() / 2, oldColor.getGreen() / 2, oldColor.getBlue() / 2);
	}

	private void initComponents() {
		// GEN-BEGIN:initComponents
		HeaderPanel = new JPanel();
		jLabelHeaderLeft = new JLabel();
		jLabelHeaderCenter = new JLabel();
		jLabelHeaderRight = new JLabel();
		CenterPanel = new JPanel();
		miGSensorDisplay1 = new MiGSensorDisplay();
		jGradientPanel2 = new JGradientPanel();
		jTextPanel1 = new JTextPanel();

		setLayout(new BorderLayout());

		HeaderPanel.setName("HeaderPanel");
		// GridLayout with a nonzero row count ignores the column count, so the three labels added
		// below share one row in three equal cells.
		HeaderPanel.setLayout(new GridLayout(1, 2, 2, 2));

		jLabelHeaderLeft.setName("jLabelHeaderLeft");
		HeaderPanel.add(jLabelHeaderLeft);

		jLabelHeaderCenter.setHorizontalAlignment(SwingConstants.CENTER);
		jLabelHeaderCenter.setName("jLabelHeaderCenter");
		HeaderPanel.add(jLabelHeaderCenter);

		jLabelHeaderRight.setHorizontalAlignment(SwingConstants.TRAILING);
		jLabelHeaderRight.setName("jLabelHeaderRight");
		HeaderPanel.add(jLabelHeaderRight);

		add(HeaderPanel, BorderLayout.NORTH);

		CenterPanel.setName("CenterPanel");
		CenterPanel.setLayout(new CardLayout());

		miGSensorDisplay1.setName("miGSensorDisplay1");
		CenterPanel.add(miGSensorDisplay1, "cardWeight");

		// Default background and foreground colors for the gradient; later calls to
		// setMessageBackground replace both.
		jGradientPanel2.setBackground(new Color(127, 0, 0));
		jGradientPanel2.setForeground(new Color(255, 0, 0));
		jGradientPanel2.setGradientorientation(JGradientPanel.GradOrient.VERTICAL);
		jGradientPanel2.setName("jGradientPanel2");
		// The gradient panel and the text panel inside it are non-opaque, so the gradient drawn
		// behind the message stays visible.
		jGradientPanel2.setOpaque(false);
		jGradientPanel2.setLayout(new BorderLayout());

		jTextPanel1.setForeground(new Color(255, 255, 255));
		jTextPanel1.setName("jTextPanel1");
		jTextPanel1.setOpaque(false);
		// Placeholder text shown until setMessageText is called.
		jTextPanel1.setString("MESSAGE");
		jTextPanel1.setStrlength(12);

		GroupLayout jTextPanel1Layout = new GroupLayout(jTextPanel1);
		jTextPanel1.setLayout(jTextPanel1Layout);
		// The gaps set a preferred size of 804 by 361 that can stretch up to Short.MAX_VALUE, so
		// the message panel can fill whatever space the card gives it.
		jTextPanel1Layout.setHorizontalGroup(jTextPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 804, Short.MAX_VALUE));
		jTextPanel1Layout.setVerticalGroup(jTextPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 361, Short.MAX_VALUE));

		jGradientPanel2.add(jTextPanel1, BorderLayout.CENTER);

		CenterPanel.add(jGradientPanel2, "cardMessage");

		add(CenterPanel, BorderLayout.CENTER);
		// GEN-END:initComponents
	}
}
