/*
 * Touch-screen string editor: a modal Swing dialog whose on-screen keys insert characters at the
 * caret of a single text field and then hand the edited text back to the caller. The caller builds
 * it with a title and starting text, may set length limits, and calls setVisible(true), which
 * blocks until OK, Cancel or a window close hides the dialog; the caller then reads
 * getDialogStatus and getEditString. The text field is the only store of the edited text: every
 * key handler goes through insertCharacter, and the caret buttons and Backspace act on the same
 * field. A combo box switches among four keypad cards. OK only closes the dialog when validString
 * accepts the trimmed text, and Cancel or closing the window leaves status at CANCEL_OPTION, so
 * getEditString then returns the starting text.
 */
package com.telmeria.touchscreen;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Dialog box for editing strings.
 */
public class TSASCIIStringEditorSmallDialog extends JDialog {

	/**
	 * Shared by the caret handlers, which log a rejected caret move instead of letting the
	 * exception escape into the event thread, and by OK and Cancel, which log the result they
	 * leave behind.
	 */
	private static final Logger logger = LoggerFactory.getLogger(TSASCIIStringEditorDialog.class.getName());
	public static final String PATTERN_WORDCHARACTER_ONLY = "\\w";

	/**
	 * Result code read by getDialogStatus. It starts at CANCEL_OPTION and only a successful OK
	 * sets OK_OPTION, so a dialog closed from its frame reports a cancel. getEditString checks
	 * this value to choose between the starting text and the edited text.
	 */
	private int status = JOptionPane.CANCEL_OPTION;
	/**
	 * Text the dialog opened with. It is final, so Reset and a cancelled getEditString always
	 * bring back the same value, whatever was typed in between.
	 */
	private final String start;
	/**
	 * Lower length bound that validString applies to the trimmed text. Any value of 0 or less
	 * switches off every length check, including the maximum, so the defaults shown here accept
	 * text of any length.
	 */
	private int minlength = 0;
	/**
	 * Upper length bound. validString only consults it when minlength is positive and this value
	 * is larger than minlength; for example, minlength 3 with maxlength 3 enforces the minimum
	 * alone.
	 */
	private int maxlength = 100;
	/**
	 * Optional pattern held for callers through getPattern and setPattern; null means none has
	 * been set.
	 */
	private String pattern = null;

	/**
	 * Builds the widgets, then titles and positions the dialog and loads the starting text.
	 * DEFAULT_MODALITY_TYPE is application-modal in AWT, so a later setVisible(true) blocks the
	 * calling code until the dialog is hidden or disposed. That blocking is what lets the caller
	 * read the status and text on the very next line after showing it.
	 */
	public TSASCIIStringEditorSmallDialog(Window parent, String tittle, String s) {
		super(parent, DEFAULT_MODALITY_TYPE);

		// initComponents ends with pack(), so the dialog already has its final size when
		// setLocationRelativeTo centres it on the parent. Centring first would position a window
		// that has no size yet.
		initComponents();

		this.setLocationRelativeTo(parent);
		this.setTitle(tittle);
		// Kept for Reset and for getEditString when the result is a cancel.
		start = s;
		// Replaces the "Edit string" placeholder that initComponents put in the field, so the user
		// starts from the caller's text.
		jTextFieldEditString.setText(start);
	}

	/**
	 * This method is called from within the constructor to initialize the
	 * form.
	 */
	private void initComponents() {

		// All components are created before any of them is configured or added. Because of this,
		// the layout code below can refer to any widget in any order without meeting a null field.
		jPanelDisplay = new JPanel();
		jTextFieldEditString = new JTextField();
		jPanelCursorLeft = new JPanel();
		jButtonCursorStart = new JButton();
		jButtonCursorLeft = new JButton();
		jPanel2 = new JPanel();
		jButtonCursorRight = new JButton();
		jButtonCursorEnd = new JButton();
		jPanelKeypad = new JPanel();
		jPanelAlpha = new JPanel();
		jButtonQ = new JButton();
		jButtonW = new JButton();
		jButtonE = new JButton();
		jButtonR = new JButton();
		jButtonT = new JButton();
		jButtonY = new JButton();
		jButtonU = new JButton();
		jButtonI = new JButton();
		jButtonO = new JButton();
		jButtonP = new JButton();
		jButtonA = new JButton();
		jButtonS = new JButton();
		jButtonD = new JButton();
		jButtonF = new JButton();
		jButtonG = new JButton();
		jButtonH = new JButton();
		jButtonJ = new JButton();
		jButtonK = new JButton();
		jButtonL = new JButton();
		jButtonZ = new JButton();
		jButtonX = new JButton();
		jButtonC = new JButton();
		jButtonV = new JButton();
		jButtonB = new JButton();
		jButtonN = new JButton();
		jButtonM = new JButton();
		jButtonSpaceBar = new JButton();
		jToggleButtonCapsLock = new JToggleButton();
		jPanelNumeric = new JPanel();
		jButtonNum7 = new JButton();
		jButtonNum8 = new JButton();
		jButtonNum9 = new JButton();
		jButtonNum4 = new JButton();
		jButtonNum5 = new JButton();
		jButtonNum6 = new JButton();
		jButtonNum1 = new JButton();
		jButtonNum2 = new JButton();
		jButtonNum3 = new JButton();
		jButtonNum0 = new JButton();
		jButtonPeriod = new JButton();
		jPanelPunctuation = new JPanel();
		jButtonComma = new JButton();
		jButtonQuestionMark = new JButton();
		jButtonRightQuote = new JButton();
		jButtonSemicolon = new JButton();
		jButtonQuotation = new JButton();
		jButtonColon = new JButton();
		jButtonLeftQuote = new JButton();
		jButtonExclamation = new JButton();
		jButtonPeriod1 = new JButton();
		jPanelSymbols = new JPanel();
		jButtonTilde = new JButton();
		jButtonAt = new JButton();
		jButtonPound = new JButton();
		jButtonDollarSign = new JButton();
		jButtonPercent = new JButton();
		jButtonCarrot = new JButton();
		jButtonAmpersand = new JButton();
		jButtonUnderscore = new JButton();
		jButtonEquals = new JButton();
		jButtonBackslash = new JButton();
		jButtonBar = new JButton();
		jButtonLeftChevron = new JButton();
		jButtonLeftBrace = new JButton();
		jButtonLeftBracket = new JButton();
		jButtonLeftParenthesis = new JButton();
		jButtonRightParenthesis = new JButton();
		jButtonRightBracket = new JButton();
		jButtonRightChevron = new JButton();
		jButtonRightBrace = new JButton();
		jButtonTab = new JButton();
		jButtonForwardSlash = new JButton();
		jButtonAsterick = new JButton();
		jButtonMinus = new JButton();
		jButtonPlus = new JButton();
		jPanelControl = new JPanel();
		jPanelLeftControl = new JPanel();
		jButtonReset = new JButton();
		jButtonClear = new JButton();
		jPanelCenterControl = new JPanel();
		jComboBoxPadSelect = new JComboBox<String>();
		jButtonBackspace = new JButton();
		jPanelRightControl = new JPanel();
		jButtonOK = new JButton();
		jButtonCancel = new JButton();

		// Closing from the window frame disposes the dialog without changing status. Status
		// therefore stays CANCEL_OPTION and the caller sees a cancel, exactly as with the Cancel
		// button.
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		// Top strip: the text field fills the centre, the Start and Left caret buttons sit to the
		// west, and Right and End sit to the east.
		jPanelDisplay.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		jPanelDisplay.setLayout(new BorderLayout());

		// White text and a white caret on a dark teal background keep the caret visible. That
		// matters because the caret marks where the next key press inserts.
		jTextFieldEditString.setBackground(new Color(0, 102, 102));
		// Font style 1 is Font.BOLD. A bold monospaced face gives every character the same width,
		// which makes the caret position easy to read on a touch screen.
		jTextFieldEditString.setFont(new Font("Monospaced", 1, 18)); // NOI18N
		jTextFieldEditString.setForeground(new Color(255, 255, 255));
		jTextFieldEditString.setHorizontalAlignment(SwingConstants.CENTER);
		// Placeholder only; the constructor overwrites it with the starting text as soon as this
		// method returns.
		jTextFieldEditString.setText("Edit string");
		jTextFieldEditString.setCaretColor(new Color(255, 255, 255));
		jPanelDisplay.add(jTextFieldEditString, BorderLayout.CENTER);

		// One row with two equal cells for the << and < buttons.
		jPanelCursorLeft.setLayout(new GridLayout(1, 2));

		jButtonCursorStart.setText("<<");
		jButtonCursorStart.setToolTipText("Start");
		// Each listener only forwards to a named handler method, so behaviour lives in the
		// handlers further down and this method does nothing but wire up widgets.
		jButtonCursorStart.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonCursorStartActionPerformed(evt);
			}
		});
		// GridLayout fills its cells in the order components are added, so << ends up leftmost and
		// < sits next to the text.
		jPanelCursorLeft.add(jButtonCursorStart);

		jButtonCursorLeft.setText("<");
		jButtonCursorLeft.setToolTipText("Left");
		jButtonCursorLeft.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonCursorLeftActionPerformed(evt);
			}
		});
		jPanelCursorLeft.add(jButtonCursorLeft);

		jPanelDisplay.add(jPanelCursorLeft, BorderLayout.WEST);

		// Mirror of the west panel: > is added first so that >> ends up on the outer right edge.
		jPanel2.setLayout(new GridLayout(1, 2));

		jButtonCursorRight.setText(">");
		jButtonCursorRight.setToolTipText("Right");
		jButtonCursorRight.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonCursorRightActionPerformed(evt);
			}
		});
		jPanel2.add(jButtonCursorRight);

		jButtonCursorEnd.setText(">>");
		jButtonCursorEnd.setToolTipText("End");
		jButtonCursorEnd.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonCursorEndActionPerformed(evt);
			}
		});
		jPanel2.add(jButtonCursorEnd);

		jPanelDisplay.add(jPanel2, BorderLayout.EAST);

		// A JDialog content pane uses BorderLayout by default: the display goes north, the keypad
		// cards in the centre and the control strip south.
		getContentPane().add(jPanelDisplay, BorderLayout.NORTH);

		// CardLayout shows one keypad at a time. The cards are named card2 to card5 in the order
		// Alpha, Numeric, Punctuation and Symbols. The combo box handler builds these names from
		// its selected index, so the names and the combo entries must stay in step.
		jPanelKeypad.setLayout(new CardLayout());

		jPanelAlpha.setBorder(BorderFactory.createEtchedBorder());
		// The alpha pad is a grid of 6 columns and 5 rows with the letters in alphabetical order,
		// six to a row. A letter with alphabet index i (A = 0) sits at gridx = i % 6 and gridy = i
		// / 6. Row 4 ends with Space over columns 2–3 and Caps Lock over columns 4–5.
		jPanelAlpha.setLayout(new GridBagLayout());

		// Letter keys hold no text logic of their own. The listener calls a handler, and the
		// handler asks the Caps Lock toggle which case to insert.
		jButtonQ.setFont(new Font("Monospaced", 1, 18)); // NOI18N
		jButtonQ.setText("Q");
		jButtonQ.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonQActionPerformed(evt);
			}
		});
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		// Q is letter 16: 16 % 6 = 4 and 16 / 6 = 2, so its cell is (4, 2). Q fills its cell in
		// both directions, while every other letter key fills only horizontally.
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanelAlpha.add(jButtonQ, gridBagConstraints);

		jButtonW.setFont(new Font("Monospaced", 1, 18)); // NOI18N
		jButtonW.setText("W");
		jButtonW.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonWActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// W is letter 22: 22 % 6 = 4 and 22 / 6 = 3, so its cell is (4, 3).
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 3;
		// HORIZONTAL fill stretches the key sideways to the width of its column but keeps its
		// preferred height.
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		jPanelAlpha.add(jButtonW, gridBagConstraints);

		jButtonE.setFont(new Font("Monospaced", 1, 18)); // NOI18N
		jButtonE.setText("E");
		jButtonE.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonEActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// E is letter 4, so it sits in row 0, column 4. Every alpha key gives explicit
		// coordinates, so the order of these add calls does not affect the layout.
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		jPanelAlpha.add(jButtonE, gridBagConstraints);

		jButtonR.setFont(new Font("Monospaced", 1, 18)); // NOI18N
		jButtonR.setText("R");
		jButtonR.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonRActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// R is letter 17: column 17 % 6 = 5 and row 17 / 6 = 2, so it is the last key of row 2.
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		jPanelAlpha.add(jButtonR, gridBagConstraints);

		jButtonT.setFont(new Font("Monospaced", 1, 18)); // NOI18N
		jButtonT.setText("T");
		jButtonT.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonTActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// T is letter 19, so its cell is (1, 3).
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		jPanelAlpha.add(jButtonT, gridBagConstraints);

		jButtonY.setFont(new Font("Monospaced", 1, 18)); // NOI18N
		jButtonY.setText("Y");
		jButtonY.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonYActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// Y is letter 24, so its cell is (0, 4), the first cell of the bottom row.
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		jPanelAlpha.add(jButtonY, gridBagConstraints);

		jButtonU.setFont(new Font("Monospaced", 1, 18)); // NOI18N
		jButtonU.setText("U");
		jButtonU.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonUActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// U is letter 20, so its cell is (2, 3).
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		jPanelAlpha.add(jButtonU, gridBagConstraints);

		jButtonI.setFont(new Font("Monospaced", 1, 18)); // NOI18N
		jButtonI.setText("I");
		jButtonI.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonIActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		jPanelAlpha.add(jButtonI, gridBagConstraints);

		jButtonO.setFont(new Font("Monospaced", 1, 18)); // NOI18N
		jButtonO.setText("O");
		jButtonO.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonOActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// O is letter 14, so its cell is (2, 2).
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		jPanelAlpha.add(jButtonO, gridBagConstraints);

		jButtonP.setFont(new Font("Monospaced", 1, 18)); // NOI18N
		jButtonP.setText("P");
		jButtonP.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonPActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// P is letter 15, so its cell is (3, 2).
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		jPanelAlpha.add(jButtonP, gridBagConstraints);

		jButtonA.setFont(new Font("Monospaced", 1, 18)); // NOI18N
		jButtonA.setText("A");
		jButtonA.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonAActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// A is letter 0, the top-left cell.
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		jPanelAlpha.add(jButtonA, gridBagConstraints);

		jButtonS.setFont(new Font("Monospaced", 1, 18)); // NOI18N
		jButtonS.setText("S");
		jButtonS.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonSActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// S is letter 18, so it is the first key of row 3.
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		jPanelAlpha.add(jButtonS, gridBagConstraints);

		jButtonD.setFont(new Font("Monospaced", 1, 18)); // NOI18N
		jButtonD.setText("D");
		jButtonD.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonDActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// D is letter 3, so its cell is (3, 0).
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		jPanelAlpha.add(jButtonD, gridBagConstraints);

		jButtonF.setFont(new Font("Monospaced", 1, 18)); // NOI18N
		jButtonF.setText("F");
		jButtonF.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonFActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// F is letter 5, so it takes the last column of row 0; the next letter, G, wraps to row 1.
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		jPanelAlpha.add(jButtonF, gridBagConstraints);

		jButtonG.setFont(new Font("Monospaced", 1, 18)); // NOI18N
		jButtonG.setText("G");
		jButtonG.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonGActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// G is letter 6: 6 % 6 = 0 and 6 / 6 = 1, so it starts row 1.
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		jPanelAlpha.add(jButtonG, gridBagConstraints);

		jButtonH.setFont(new Font("Monospaced", 1, 18)); // NOI18N
		jButtonH.setText("H");
		jButtonH.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonHActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// H is letter 7, so its cell is (1, 1).
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		jPanelAlpha.add(jButtonH, gridBagConstraints);

		jButtonJ.setFont(new Font("Monospaced", 1, 18)); // NOI18N
		jButtonJ.setText("J");
		jButtonJ.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonJActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// J is letter 9, so its cell is (3, 1).
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		jPanelAlpha.add(jButtonJ, gridBagConstraints);

		jButtonK.setFont(new Font("Monospaced", 1, 18)); // NOI18N
		jButtonK.setText("K");
		jButtonK.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonKActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// K is letter 10, so its cell is (4, 1).
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		jPanelAlpha.add(jButtonK, gridBagConstraints);

		jButtonL.setFont(new Font("Monospaced", 1, 18)); // NOI18N
		jButtonL.setText("L");
		jButtonL.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonLActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// L is letter 11, so it is the last key of row 1.
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		jPanelAlpha.add(jButtonL, gridBagConstraints);

		jButtonZ.setFont(new Font("Monospaced", 1, 18)); // NOI18N
		jButtonZ.setText("Z");
		jButtonZ.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonZActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// Z is letter 25, so its cell is (1, 4), just before the space bar.
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		jPanelAlpha.add(jButtonZ, gridBagConstraints);

		jButtonX.setFont(new Font("Monospaced", 1, 18)); // NOI18N
		jButtonX.setText("X");
		jButtonX.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonXActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// X is letter 23, so it is the last key of row 3.
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		jPanelAlpha.add(jButtonX, gridBagConstraints);

		jButtonC.setFont(new Font("Monospaced", 1, 18)); // NOI18N
		jButtonC.setText("C");
		jButtonC.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonCActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// C is letter 2, so its cell is (2, 0).
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		jPanelAlpha.add(jButtonC, gridBagConstraints);

		jButtonV.setFont(new Font("Monospaced", 1, 18)); // NOI18N
		jButtonV.setText("V");
		jButtonV.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonVActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// V is letter 21, so its cell is (3, 3).
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		jPanelAlpha.add(jButtonV, gridBagConstraints);

		jButtonB.setFont(new Font("Monospaced", 1, 18)); // NOI18N
		jButtonB.setText("B");
		jButtonB.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonBActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// B is letter 1, so its cell is (1, 0).
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		jPanelAlpha.add(jButtonB, gridBagConstraints);

		jButtonN.setFont(new Font("Monospaced", 1, 18)); // NOI18N
		jButtonN.setText("N");
		jButtonN.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonNActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// N is letter 13, so its cell is (1, 2).
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		jPanelAlpha.add(jButtonN, gridBagConstraints);

		jButtonM.setFont(new Font("Monospaced", 1, 18)); // NOI18N
		jButtonM.setText("M");
		jButtonM.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonMActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// M is letter 12: 12 % 6 = 0, so it starts row 2.
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		jPanelAlpha.add(jButtonM, gridBagConstraints);

		// A smaller 14-point face lets the word Space fit in a two-cell key.
		jButtonSpaceBar.setFont(new Font("Monospaced", 1, 14)); // NOI18N
		jButtonSpaceBar.setText("Space");
		jButtonSpaceBar.setToolTipText("Space Bar");
		jButtonSpaceBar.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonSpaceBarActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// Starts at column 2 and, with gridwidth 2, covers columns 2 and 3 of row 4, directly
		// after Y and Z.
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanelAlpha.add(jButtonSpaceBar, gridBagConstraints);

		// The toggle has no listener. Its selected state is only read when a letter key is
		// pressed, so it changes the case of later letters, not of text already typed, and it has
		// no effect on digits or symbols.
		jToggleButtonCapsLock.setFont(new Font("Monospaced", 1, 12)); // NOI18N
		jToggleButtonCapsLock.setText("Caps Lock");
		jToggleButtonCapsLock.setMargin(new java.awt.Insets(2, 2, 2, 2));
		gridBagConstraints = new GridBagConstraints();
		// Covers columns 4 and 5 of row 4, which completes the 6 by 5 grid: 26 letters plus two
		// double-width keys make 30 cells.
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanelAlpha.add(jToggleButtonCapsLock, gridBagConstraints);

		// Alpha is the first card added, so CardLayout shows it first, which matches the combo
		// box's initial index 0.
		jPanelKeypad.add(jPanelAlpha, "card2");

		jPanelNumeric.setBorder(BorderFactory.createEtchedBorder());
		// The numeric pad leaves gridx at its default RELATIVE, so within each row the keys take
		// columns left to right in the order they are added: 7 8 9 in row 1, 4 5 6 in row 2 and 1
		// 2 3 in row 3. Reordering these add calls moves the keys on screen.
		jPanelNumeric.setLayout(new GridBagLayout());

		jButtonNum7.setFont(new Font("Monospaced", 1, 18)); // NOI18N
		jButtonNum7.setText("7");
		jButtonNum7.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonNum7ActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// The keys start at row 1; GridBagLayout gives an unused row 0 no height, so the pad has
		// no empty gap at the top.
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		jPanelNumeric.add(jButtonNum7, gridBagConstraints);

		jButtonNum8.setFont(new Font("Monospaced", 1, 18)); // NOI18N
		jButtonNum8.setText("8");
		jButtonNum8.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonNum8ActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanelNumeric.add(jButtonNum8, gridBagConstraints);

		jButtonNum9.setFont(new Font("Monospaced", 1, 18)); // NOI18N
		jButtonNum9.setText("9");
		jButtonNum9.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonNum9ActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanelNumeric.add(jButtonNum9, gridBagConstraints);

		jButtonNum4.setFont(new Font("Monospaced", 1, 18)); // NOI18N
		jButtonNum4.setText("4");
		jButtonNum4.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonNum4ActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		jPanelNumeric.add(jButtonNum4, gridBagConstraints);

		jButtonNum5.setFont(new Font("Monospaced", 1, 18)); // NOI18N
		jButtonNum5.setText("5");
		jButtonNum5.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonNum5ActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanelNumeric.add(jButtonNum5, gridBagConstraints);

		jButtonNum6.setFont(new Font("Monospaced", 1, 18)); // NOI18N
		jButtonNum6.setText("6");
		jButtonNum6.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonNum6ActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanelNumeric.add(jButtonNum6, gridBagConstraints);

		jButtonNum1.setFont(new Font("Monospaced", 1, 18)); // NOI18N
		jButtonNum1.setText("1");
		jButtonNum1.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonNum1ActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		jPanelNumeric.add(jButtonNum1, gridBagConstraints);

		jButtonNum2.setFont(new Font("Monospaced", 1, 18)); // NOI18N
		jButtonNum2.setText("2");
		jButtonNum2.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonNum2ActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanelNumeric.add(jButtonNum2, gridBagConstraints);

		jButtonNum3.setFont(new Font("Monospaced", 1, 18)); // NOI18N
		jButtonNum3.setText("3");
		jButtonNum3.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonNum3ActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanelNumeric.add(jButtonNum3, gridBagConstraints);

		jButtonNum0.setFont(new Font("Monospaced", 1, 18)); // NOI18N
		jButtonNum0.setText("0");
		jButtonNum0.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonNum0ActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// 0 is the only numeric key besides the period with explicit coordinates. It covers
		// columns 0–1 of row 4 and leaves column 2 of that row for the period.
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.SOUTHWEST;
		jPanelNumeric.add(jButtonNum0, gridBagConstraints);

		// This period key lives on the numeric card; jButtonPeriod1 inserts the same character
		// from the punctuation card, so a period is available from either pad.
		jButtonPeriod.setFont(new Font("Monospaced", 1, 14)); // NOI18N
		jButtonPeriod.setText(".");
		jButtonPeriod.setToolTipText("Period");
		jButtonPeriod.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonPeriodActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.SOUTH;
		jPanelNumeric.add(jButtonPeriod, gridBagConstraints);

		// Combo index 1 + 2 gives card3, the name this card is registered under.
		jPanelKeypad.add(jPanelNumeric, "card3");

		// The punctuation pad is a 3 by 3 grid with explicit cells: row 0 holds . , and the double
		// quote, row 1 holds ` ' and ?, and row 2 holds : ; and !.
		jPanelPunctuation.setLayout(new GridBagLayout());

		jButtonComma.setFont(new Font("Monospaced", 1, 14)); // NOI18N
		jButtonComma.setText(",");
		jButtonComma.setToolTipText("Comma");
		// Insets of 2 pixels top and bottom and 7 pixels at the sides keep these single-character
		// buttons compact but still wide enough to touch.
		jButtonComma.setMargin(new java.awt.Insets(2, 7, 2, 7));
		jButtonComma.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonCommaActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanelPunctuation.add(jButtonComma, gridBagConstraints);

		jButtonQuestionMark.setFont(new Font("Monospaced", 1, 14)); // NOI18N
		jButtonQuestionMark.setText("?");
		jButtonQuestionMark.setToolTipText("Question Mark");
		jButtonQuestionMark.setMargin(new java.awt.Insets(2, 7, 2, 7));
		jButtonQuestionMark.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonQuestionMarkActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanelPunctuation.add(jButtonQuestionMark, gridBagConstraints);

		jButtonRightQuote.setFont(new Font("Monospaced", 1, 14)); // NOI18N
		jButtonRightQuote.setText("'");
		jButtonRightQuote.setMargin(new java.awt.Insets(2, 7, 2, 7));
		jButtonRightQuote.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonRightQuoteActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanelPunctuation.add(jButtonRightQuote, gridBagConstraints);

		jButtonSemicolon.setFont(new Font("Monospaced", 1, 14)); // NOI18N
		jButtonSemicolon.setText(";");
		jButtonSemicolon.setMargin(new java.awt.Insets(2, 7, 2, 7));
		jButtonSemicolon.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonSemicolonActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanelPunctuation.add(jButtonSemicolon, gridBagConstraints);

		jButtonQuotation.setFont(new Font("Monospaced", 1, 14)); // NOI18N
		jButtonQuotation.setText("\"");
		jButtonQuotation.setMargin(new java.awt.Insets(2, 7, 2, 7));
		jButtonQuotation.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonQuotationActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanelPunctuation.add(jButtonQuotation, gridBagConstraints);

		jButtonColon.setFont(new Font("Monospaced", 1, 14)); // NOI18N
		jButtonColon.setText(":");
		jButtonColon.setMargin(new java.awt.Insets(2, 7, 2, 7));
		jButtonColon.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonColonActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanelPunctuation.add(jButtonColon, gridBagConstraints);

		jButtonLeftQuote.setFont(new Font("Monospaced", 1, 14)); // NOI18N
		jButtonLeftQuote.setText("`");
		jButtonLeftQuote.setMargin(new java.awt.Insets(2, 7, 2, 7));
		jButtonLeftQuote.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonLeftQuoteActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanelPunctuation.add(jButtonLeftQuote, gridBagConstraints);

		jButtonExclamation.setFont(new Font("Monospaced", 1, 14)); // NOI18N
		jButtonExclamation.setText("!");
		jButtonExclamation.setToolTipText("Exclamation");
		jButtonExclamation.setMargin(new java.awt.Insets(2, 7, 2, 7));
		jButtonExclamation.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonExclamationActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanelPunctuation.add(jButtonExclamation, gridBagConstraints);

		jButtonPeriod1.setFont(new Font("Monospaced", 1, 14)); // NOI18N
		jButtonPeriod1.setText(".");
		jButtonPeriod1.setToolTipText("Period");
		jButtonPeriod1.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonPeriod1ActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanelPunctuation.add(jButtonPeriod1, gridBagConstraints);

		// Combo index 2 + 2 gives card4.
		jPanelKeypad.add(jPanelPunctuation, "card4");

		// The symbols pad is a 5 by 5 grid with every cell filled. Its rows are ~ * _ - @, then +
		// & ^ % $, then Tab (two cells) / \ |, then [ ( ) ] =, and finally < { } > #.
		jPanelSymbols.setLayout(new GridBagLayout());

		jButtonTilde.setFont(new Font("Monospaced", 1, 14)); // NOI18N
		jButtonTilde.setText("~");
		jButtonTilde.setToolTipText("Tilde");
		jButtonTilde.setMargin(new java.awt.Insets(2, 7, 2, 7));
		jButtonTilde.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonTildeActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanelSymbols.add(jButtonTilde, gridBagConstraints);

		jButtonAt.setFont(new Font("Monospaced", 1, 14)); // NOI18N
		jButtonAt.setText("@");
		jButtonAt.setMargin(new java.awt.Insets(2, 7, 2, 7));
		jButtonAt.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonAtActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// @ ends row 0 at column 4, the last column of this pad.
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanelSymbols.add(jButtonAt, gridBagConstraints);

		jButtonPound.setFont(new Font("Monospaced", 1, 14)); // NOI18N
		jButtonPound.setText("#");
		jButtonPound.setToolTipText("Pound");
		jButtonPound.setMargin(new java.awt.Insets(2, 7, 2, 7));
		jButtonPound.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonPoundActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// # takes the bottom-right cell (4, 4).
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanelSymbols.add(jButtonPound, gridBagConstraints);

		jButtonDollarSign.setFont(new Font("Monospaced", 1, 14)); // NOI18N
		jButtonDollarSign.setText("$");
		jButtonDollarSign.setToolTipText("Dollar Sign");
		jButtonDollarSign.setMargin(new java.awt.Insets(2, 7, 2, 7));
		jButtonDollarSign.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonDollarSignActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanelSymbols.add(jButtonDollarSign, gridBagConstraints);

		jButtonPercent.setFont(new Font("Monospaced", 1, 14)); // NOI18N
		jButtonPercent.setText("%");
		jButtonPercent.setToolTipText("Percent");
		jButtonPercent.setMargin(new java.awt.Insets(2, 7, 2, 7));
		jButtonPercent.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonPercentActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanelSymbols.add(jButtonPercent, gridBagConstraints);

		jButtonCarrot.setFont(new Font("Monospaced", 1, 14)); // NOI18N
		jButtonCarrot.setText("^");
		jButtonCarrot.setMargin(new java.awt.Insets(2, 7, 2, 7));
		jButtonCarrot.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonCarrotActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanelSymbols.add(jButtonCarrot, gridBagConstraints);

		jButtonAmpersand.setFont(new Font("Monospaced", 1, 14)); // NOI18N
		jButtonAmpersand.setText("&");
		jButtonAmpersand.setToolTipText("Ampersand");
		jButtonAmpersand.setMargin(new java.awt.Insets(2, 7, 2, 7));
		jButtonAmpersand.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonAmpersandActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanelSymbols.add(jButtonAmpersand, gridBagConstraints);

		jButtonUnderscore.setFont(new Font("Monospaced", 1, 14)); // NOI18N
		jButtonUnderscore.setText("_");
		jButtonUnderscore.setToolTipText("Underscore");
		jButtonUnderscore.setMargin(new java.awt.Insets(2, 7, 2, 7));
		jButtonUnderscore.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonUnderscoreActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanelSymbols.add(jButtonUnderscore, gridBagConstraints);

		jButtonEquals.setFont(new Font("Monospaced", 1, 14)); // NOI18N
		jButtonEquals.setText("=");
		jButtonEquals.setToolTipText("Equals");
		jButtonEquals.setMargin(new java.awt.Insets(2, 7, 2, 7));
		jButtonEquals.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonEqualsActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanelSymbols.add(jButtonEquals, gridBagConstraints);

		jButtonBackslash.setFont(new Font("Monospaced", 1, 14)); // NOI18N
		jButtonBackslash.setText("\\");
		jButtonBackslash.setToolTipText("Backslash");
		jButtonBackslash.setMargin(new java.awt.Insets(2, 7, 2, 7));
		jButtonBackslash.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonBackslashActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanelSymbols.add(jButtonBackslash, gridBagConstraints);

		jButtonBar.setFont(new Font("Monospaced", 1, 14)); // NOI18N
		jButtonBar.setText("|");
		jButtonBar.setMargin(new java.awt.Insets(2, 7, 2, 7));
		jButtonBar.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonBarActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanelSymbols.add(jButtonBar, gridBagConstraints);

		jButtonLeftChevron.setFont(new Font("Monospaced", 1, 14)); // NOI18N
		jButtonLeftChevron.setText("<");
		jButtonLeftChevron.setMargin(new java.awt.Insets(2, 7, 2, 7));
		jButtonLeftChevron.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonLeftChevronActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanelSymbols.add(jButtonLeftChevron, gridBagConstraints);

		jButtonLeftBrace.setFont(new Font("Monospaced", 1, 14)); // NOI18N
		jButtonLeftBrace.setText("{");
		jButtonLeftBrace.setMargin(new java.awt.Insets(2, 7, 2, 7));
		jButtonLeftBrace.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonLeftBraceActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanelSymbols.add(jButtonLeftBrace, gridBagConstraints);

		jButtonLeftBracket.setFont(new Font("Monospaced", 1, 14)); // NOI18N
		jButtonLeftBracket.setText("[");
		jButtonLeftBracket.setMargin(new java.awt.Insets(2, 7, 2, 7));
		jButtonLeftBracket.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonLeftBracketActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanelSymbols.add(jButtonLeftBracket, gridBagConstraints);

		jButtonLeftParenthesis.setFont(new Font("Monospaced", 1, 14)); // NOI18N
		jButtonLeftParenthesis.setText("(");
		jButtonLeftParenthesis.setToolTipText("Left Parenthesis");
		jButtonLeftParenthesis.setMargin(new java.awt.Insets(2, 7, 2, 7));
		jButtonLeftParenthesis.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonLeftParenthesisActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanelSymbols.add(jButtonLeftParenthesis, gridBagConstraints);

		jButtonRightParenthesis.setFont(new Font("Monospaced", 1, 14)); // NOI18N
		jButtonRightParenthesis.setText(")");
		jButtonRightParenthesis.setToolTipText("Right Parenthesis");
		jButtonRightParenthesis.setMargin(new java.awt.Insets(2, 7, 2, 7));
		jButtonRightParenthesis.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonRightParenthesisActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanelSymbols.add(jButtonRightParenthesis, gridBagConstraints);

		jButtonRightBracket.setFont(new Font("Monospaced", 1, 14)); // NOI18N
		jButtonRightBracket.setText("]");
		jButtonRightBracket.setMargin(new java.awt.Insets(2, 7, 2, 7));
		jButtonRightBracket.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonRightBracketActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanelSymbols.add(jButtonRightBracket, gridBagConstraints);

		jButtonRightChevron.setFont(new Font("Monospaced", 1, 14)); // NOI18N
		jButtonRightChevron.setText(">");
		jButtonRightChevron.setMargin(new java.awt.Insets(2, 7, 2, 7));
		jButtonRightChevron.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonRightChevronActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanelSymbols.add(jButtonRightChevron, gridBagConstraints);

		jButtonRightBrace.setFont(new Font("Monospaced", 1, 14)); // NOI18N
		jButtonRightBrace.setText("}");
		jButtonRightBrace.setMargin(new java.awt.Insets(2, 7, 2, 7));
		jButtonRightBrace.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonRightBraceActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanelSymbols.add(jButtonRightBrace, gridBagConstraints);

		// The Tab label uses a 12-point face so the word fits, and the key inserts a tab character
		// into the text rather than moving focus.
		jButtonTab.setFont(new Font("Monospaced", 1, 12)); // NOI18N
		jButtonTab.setText("Tab");
		jButtonTab.setMargin(new java.awt.Insets(2, 2, 2, 2));
		jButtonTab.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonTabActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		// Spans columns 0 and 1 of row 2, so /, \ and | follow at columns 2, 3 and 4.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanelSymbols.add(jButtonTab, gridBagConstraints);

		jButtonForwardSlash.setFont(new Font("Monospaced", 1, 14)); // NOI18N
		jButtonForwardSlash.setText("/");
		jButtonForwardSlash.setToolTipText("Forward Slash");
		jButtonForwardSlash.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonForwardSlashActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		jPanelSymbols.add(jButtonForwardSlash, gridBagConstraints);

		jButtonAsterick.setFont(new Font("Monospaced", 1, 14)); // NOI18N
		jButtonAsterick.setText("*");
		jButtonAsterick.setToolTipText("Asterick");
		jButtonAsterick.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonAsterickActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		jPanelSymbols.add(jButtonAsterick, gridBagConstraints);

		jButtonMinus.setFont(new Font("Monospaced", 1, 14)); // NOI18N
		jButtonMinus.setText("-");
		jButtonMinus.setToolTipText("Minus");
		jButtonMinus.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonMinusActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.NORTHEAST;
		jPanelSymbols.add(jButtonMinus, gridBagConstraints);

		jButtonPlus.setFont(new Font("Monospaced", 1, 14)); // NOI18N
		jButtonPlus.setText("+");
		jButtonPlus.setToolTipText("Plus");
		jButtonPlus.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonPlusActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		jPanelSymbols.add(jButtonPlus, gridBagConstraints);

		// The last card: combo index 3 + 2 gives card5.
		jPanelKeypad.add(jPanelSymbols, "card5");

		getContentPane().add(jPanelKeypad, BorderLayout.CENTER);

		// Bottom strip: Reset and Clear at the west, the pad selector and Backspace in the centre,
		// OK and Cancel at the east.
		jPanelControl.setBorder(BorderFactory.createEtchedBorder());
		jPanelControl.setLayout(new BorderLayout());

		// Left-aligned flow with 2-pixel gaps keeps Reset and Clear tight against the west edge.
		jPanelLeftControl.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2));

		jButtonReset.setText("Reset");
		jButtonReset.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonResetActionPerformed(evt);
			}
		});
		jPanelLeftControl.add(jButtonReset);

		jButtonClear.setText("Clear");
		jButtonClear.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonClearActionPerformed(evt);
			}
		});
		jPanelLeftControl.add(jButtonClear);

		jPanelControl.add(jPanelLeftControl, BorderLayout.WEST);

		jPanelCenterControl.setLayout(new FlowLayout(FlowLayout.CENTER, 2, 2));

		// The entry order must match the card order, because each entry's index + 2 has to give
		// the name of the card for the pad with that label.
		jComboBoxPadSelect.setModel(new DefaultComboBoxModel<String>(new String[]{
				"Alpha",
				"Numeric",
				"Punctuation",
				"Symbols"
		}));
		// Runs on each selection. For example, choosing Punctuation (index 2) shows card2+2 =
		// card4. getLayout is cast back to CardLayout because jPanelKeypad was given one above.
		jComboBoxPadSelect.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				((CardLayout) jPanelKeypad.getLayout()).show(jPanelKeypad, "card" + (jComboBoxPadSelect.getSelectedIndex() + 2));
			}
		});
		jPanelCenterControl.add(jComboBoxPadSelect);

		// Backspace sits next to the pad selector, so it stays visible whichever card is showing.
		jButtonBackspace.setFont(new Font("Monospaced", 1, 12)); // NOI18N
		jButtonBackspace.setText("Backspace");
		jButtonBackspace.setMargin(new java.awt.Insets(2, 2, 2, 2));
		jButtonBackspace.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonBackspaceActionPerformed(evt);
			}
		});
		jPanelCenterControl.add(jButtonBackspace);

		jPanelControl.add(jPanelCenterControl, BorderLayout.CENTER);

		// Right-aligned flow keeps OK and Cancel at the east edge however wide the dialog is.
		jPanelRightControl.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 2));

		jButtonOK.setText("OK");
		jButtonOK.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonOKActionPerformed(evt);
			}
		});
		jPanelRightControl.add(jButtonOK);

		jButtonCancel.setText("Cancel");
		jButtonCancel.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jButtonCancelActionPerformed(evt);
			}
		});
		jPanelRightControl.add(jButtonCancel);

		jPanelControl.add(jPanelRightControl, BorderLayout.EAST);

		getContentPane().add(jPanelControl, BorderLayout.SOUTH);

		// Sizes the dialog to its preferred layout. A CardLayout panel takes the size of its
		// largest card, so switching pads later does not resize the window.
		pack();
	}// </editor-fold>//GEN-END:initComponents

	/**
	 * Moves the caret in front of the first character. Position 0 is valid even for empty text, so
	 * no range check is needed.
	 */
	private void jButtonCursorStartActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonCursorStartActionPerformed
		jTextFieldEditString.setCaretPosition(0);
	}// GEN-LAST:event_jButtonCursorStartActionPerformed

	private void jButtonCursorLeftActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonCursorLeftActionPerformed
		// The pos > 0 test keeps the new position at 0 or above. The catch handles the
		// IllegalArgumentException that setCaretPosition throws for an out-of-range value, logging
		// it instead of propagating it.
		int pos = jTextFieldEditString.getCaretPosition();
		if (pos > 0) {
			try {
				jTextFieldEditString.setCaretPosition(pos - 1);
			} catch (IllegalArgumentException e) {
				logger.info("Cursor left range error.", e);
			}
		}
	}// GEN-LAST:event_jButtonCursorLeftActionPerformed

	private void jButtonCursorRightActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonCursorRightActionPerformed
		int pos = jTextFieldEditString.getCaretPosition();
		// The text length is the largest valid caret position. For "abc" the caret may be anywhere
		// from 0 to 3, so a caret already at 3 does not move.
		if (pos < jTextFieldEditString.getText().length()) {
			try {
				jTextFieldEditString.setCaretPosition(pos + 1);
			} catch (IllegalArgumentException e) {
				logger.info("Cursor right range error.", e);
			}
		}
	}// GEN-LAST:event_jButtonCursorRightActionPerformed

	private void jButtonCursorEndActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonCursorEndActionPerformed
		// Puts the caret after the last character, where the next key press appends.
		jTextFieldEditString.setCaretPosition(jTextFieldEditString.getText().length());
	}// GEN-LAST:event_jButtonCursorEndActionPerformed

	/**
	 * Each letter handler picks the upper- or lower-case form from the Caps Lock toggle at the
	 * moment of the press and inserts it at the caret. All 26 letter handlers follow this same
	 * shape.
	 */
	private void jButtonQActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonQActionPerformed
		if (jToggleButtonCapsLock.isSelected()) {
			insertCharacter('Q');
		} else {
			insertCharacter('q');
		}
	}// GEN-LAST:event_jButtonQActionPerformed

	private void jButtonWActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonWActionPerformed
		if (jToggleButtonCapsLock.isSelected()) {
			insertCharacter('W');
		} else {
			insertCharacter('w');
		}
	}// GEN-LAST:event_jButtonWActionPerformed

	private void jButtonEActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonEActionPerformed
		if (jToggleButtonCapsLock.isSelected()) {
			insertCharacter('E');
		} else {
			insertCharacter('e');
		}
	}// GEN-LAST:event_jButtonEActionPerformed

	private void jButtonRActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonRActionPerformed
		if (jToggleButtonCapsLock.isSelected()) {
			insertCharacter('R');
		} else {
			insertCharacter('r');
		}
	}// GEN-LAST:event_jButtonRActionPerformed

	private void jButtonTActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonTActionPerformed
		if (jToggleButtonCapsLock.isSelected()) {
			insertCharacter('T');
		} else {
			insertCharacter('t');
		}
	}// GEN-LAST:event_jButtonTActionPerformed

	private void jButtonYActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonYActionPerformed
		if (jToggleButtonCapsLock.isSelected()) {
			insertCharacter('Y');
		} else {
			insertCharacter('y');
		}
	}// GEN-LAST:event_jButtonYActionPerformed

	private void jButtonUActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonUActionPerformed
		if (jToggleButtonCapsLock.isSelected()) {
			insertCharacter('U');
		} else {
			insertCharacter('u');
		}
	}// GEN-LAST:event_jButtonUActionPerformed

	private void jButtonIActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonIActionPerformed
		if (jToggleButtonCapsLock.isSelected()) {
			insertCharacter('I');
		} else {
			insertCharacter('i');
		}
	}// GEN-LAST:event_jButtonIActionPerformed

	private void jButtonOActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonOActionPerformed
		if (jToggleButtonCapsLock.isSelected()) {
			insertCharacter('O');
		} else {
			insertCharacter('o');
		}
	}// GEN-LAST:event_jButtonOActionPerformed

	private void jButtonPActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonPActionPerformed
		if (jToggleButtonCapsLock.isSelected()) {
			insertCharacter('P');
		} else {
			insertCharacter('p');
		}
	}// GEN-LAST:event_jButtonPActionPerformed

	private void jButtonAActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonAActionPerformed
		if (jToggleButtonCapsLock.isSelected()) {
			insertCharacter('A');
		} else {
			insertCharacter('a');
		}
	}// GEN-LAST:event_jButtonAActionPerformed

	private void jButtonSActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonSActionPerformed
		if (jToggleButtonCapsLock.isSelected()) {
			insertCharacter('S');
		} else {
			insertCharacter('s');
		}
	}// GEN-LAST:event_jButtonSActionPerformed

	private void jButtonDActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonDActionPerformed
		if (jToggleButtonCapsLock.isSelected()) {
			insertCharacter('D');
		} else {
			insertCharacter('d');
		}
	}// GEN-LAST:event_jButtonDActionPerformed

	private void jButtonFActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonFActionPerformed
		if (jToggleButtonCapsLock.isSelected()) {
			insertCharacter('F');
		} else {
			insertCharacter('f');
		}
	}// GEN-LAST:event_jButtonFActionPerformed

	private void jButtonGActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonGActionPerformed
		if (jToggleButtonCapsLock.isSelected()) {
			insertCharacter('G');
		} else {
			insertCharacter('g');
		}
	}// GEN-LAST:event_jButtonGActionPerformed

	private void jButtonHActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonHActionPerformed
		if (jToggleButtonCapsLock.isSelected()) {
			insertCharacter('H');
		} else {
			insertCharacter('h');
		}
	}// GEN-LAST:event_jButtonHActionPerformed

	private void jButtonJActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonJActionPerformed
		if (jToggleButtonCapsLock.isSelected()) {
			insertCharacter('J');
		} else {
			insertCharacter('j');
		}
	}// GEN-LAST:event_jButtonJActionPerformed

	private void jButtonKActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonKActionPerformed
		if (jToggleButtonCapsLock.isSelected()) {
			insertCharacter('K');
		} else {
			insertCharacter('k');
		}
	}// GEN-LAST:event_jButtonKActionPerformed

	private void jButtonLActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonLActionPerformed
		if (jToggleButtonCapsLock.isSelected()) {
			insertCharacter('L');
		} else {
			insertCharacter('l');
		}
	}// GEN-LAST:event_jButtonLActionPerformed

	private void jButtonZActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonZActionPerformed
		if (jToggleButtonCapsLock.isSelected()) {
			insertCharacter('Z');
		} else {
			insertCharacter('z');
		}
	}// GEN-LAST:event_jButtonZActionPerformed

	private void jButtonXActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonXActionPerformed
		if (jToggleButtonCapsLock.isSelected()) {
			insertCharacter('X');
		} else {
			insertCharacter('x');
		}
	}// GEN-LAST:event_jButtonXActionPerformed

	private void jButtonCActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonCActionPerformed
		if (jToggleButtonCapsLock.isSelected()) {
			insertCharacter('C');
		} else {
			insertCharacter('c');
		}
	}// GEN-LAST:event_jButtonCActionPerformed

	private void jButtonVActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonVActionPerformed
		if (jToggleButtonCapsLock.isSelected()) {
			insertCharacter('V');
		} else {
			insertCharacter('v');
		}
	}// GEN-LAST:event_jButtonVActionPerformed

	private void jButtonBActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonBActionPerformed
		if (jToggleButtonCapsLock.isSelected()) {
			insertCharacter('B');
		} else {
			insertCharacter('b');
		}
	}// GEN-LAST:event_jButtonBActionPerformed

	private void jButtonNActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonNActionPerformed
		if (jToggleButtonCapsLock.isSelected()) {
			insertCharacter('N');
		} else {
			insertCharacter('n');
		}
	}// GEN-LAST:event_jButtonNActionPerformed

	private void jButtonMActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonMActionPerformed
		if (jToggleButtonCapsLock.isSelected()) {
			insertCharacter('M');
		} else {
			insertCharacter('m');
		}
	}// GEN-LAST:event_jButtonMActionPerformed

	/**
	 * The space is inserted at the caret like any other character; trim() in validString and
	 * getEditString drops spaces at either end of the text.
	 */
	private void jButtonSpaceBarActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonSpaceBarActionPerformed
		insertCharacter(' ');
	}// GEN-LAST:event_jButtonSpaceBarActionPerformed

	/**
	 * Symbol, punctuation and digit handlers insert one fixed character and ignore Caps Lock.
	 */
	private void jButtonTildeActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonTildeActionPerformed
		insertCharacter('~');
	}// GEN-LAST:event_jButtonTildeActionPerformed

	private void jButtonExclamationActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonExclamationActionPerformed
		insertCharacter('!');
	}// GEN-LAST:event_jButtonExclamationActionPerformed

	private void jButtonAtActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonAtActionPerformed
		insertCharacter('@');
	}// GEN-LAST:event_jButtonAtActionPerformed

	private void jButtonPoundActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonPoundActionPerformed
		insertCharacter('#');
	}// GEN-LAST:event_jButtonPoundActionPerformed

	private void jButtonDollarSignActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonDollarSignActionPerformed
		insertCharacter('$');
	}// GEN-LAST:event_jButtonDollarSignActionPerformed

	private void jButtonPercentActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonPercentActionPerformed
		insertCharacter('%');
	}// GEN-LAST:event_jButtonPercentActionPerformed

	private void jButtonCarrotActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonCarrotActionPerformed
		insertCharacter('^');
	}// GEN-LAST:event_jButtonCarrotActionPerformed

	private void jButtonAmpersandActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonAmpersandActionPerformed
		insertCharacter('&');
	}// GEN-LAST:event_jButtonAmpersandActionPerformed

	private void jButtonLeftParenthesisActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonLeftParenthesisActionPerformed
		insertCharacter('(');
	}// GEN-LAST:event_jButtonLeftParenthesisActionPerformed

	private void jButtonRightParenthesisActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonRightParenthesisActionPerformed
		insertCharacter(')');
	}// GEN-LAST:event_jButtonRightParenthesisActionPerformed

	private void jButtonUnderscoreActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonUnderscoreActionPerformed
		insertCharacter('_');
	}// GEN-LAST:event_jButtonUnderscoreActionPerformed

	private void jButtonEqualsActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonEqualsActionPerformed
		insertCharacter('=');
	}// GEN-LAST:event_jButtonEqualsActionPerformed

	private void jButtonLeftQuoteActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonLeftQuoteActionPerformed
		insertCharacter('`');
	}// GEN-LAST:event_jButtonLeftQuoteActionPerformed

	private void jButtonBackslashActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonBackslashActionPerformed
		insertCharacter('\\');
	}// GEN-LAST:event_jButtonBackslashActionPerformed

	private void jButtonBarActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonBarActionPerformed
		insertCharacter('|');
	}// GEN-LAST:event_jButtonBarActionPerformed

	private void jButtonLeftBraceActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonLeftBraceActionPerformed
		insertCharacter('{');
	}// GEN-LAST:event_jButtonLeftBraceActionPerformed

	private void jButtonLeftBracketActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonLeftBracketActionPerformed
		insertCharacter('[');
	}// GEN-LAST:event_jButtonLeftBracketActionPerformed

	private void jButtonRightBracketActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonRightBracketActionPerformed
		insertCharacter(']');
	}// GEN-LAST:event_jButtonRightBracketActionPerformed

	private void jButtonRightBraceActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonRightBraceActionPerformed
		insertCharacter('}');
	}// GEN-LAST:event_jButtonRightBraceActionPerformed

	private void jButtonColonActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonColonActionPerformed
		insertCharacter(':');
	}// GEN-LAST:event_jButtonColonActionPerformed

	private void jButtonSemicolonActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonSemicolonActionPerformed
		insertCharacter(';');
	}// GEN-LAST:event_jButtonSemicolonActionPerformed

	private void jButtonRightQuoteActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonRightQuoteActionPerformed
		insertCharacter('\'');
	}// GEN-LAST:event_jButtonRightQuoteActionPerformed

	private void jButtonQuotationActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonQuotationActionPerformed
		insertCharacter('\"');
	}// GEN-LAST:event_jButtonQuotationActionPerformed

	private void jButtonCommaActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonCommaActionPerformed
		insertCharacter(',');
	}// GEN-LAST:event_jButtonCommaActionPerformed

	private void jButtonLeftChevronActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonLeftChevronActionPerformed
		insertCharacter('<');
	}// GEN-LAST:event_jButtonLeftChevronActionPerformed

	private void jButtonRightChevronActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonRightChevronActionPerformed
		insertCharacter('>');
	}// GEN-LAST:event_jButtonRightChevronActionPerformed

	private void jButtonQuestionMarkActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonQuestionMarkActionPerformed
		insertCharacter('?');
	}// GEN-LAST:event_jButtonQuestionMarkActionPerformed

	private void jButtonTabActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonTabActionPerformed
		// Inserts a literal tab. Because trim() removes characters up to U+0020, a leading or
		// trailing tab is dropped from the result, while tabs inside the text are kept.
		insertCharacter('\t');
	}// GEN-LAST:event_jButtonTabActionPerformed

	/**
	 * Deletes the character just before the caret, like a keyboard Backspace.
	 */
	private void jButtonBackspaceActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonBackspaceActionPerformed
		StringBuilder sb = new StringBuilder(jTextFieldEditString.getText());
		// The test beside this uses a post-decrement: it compares the old caret, and afterwards
		// pos already points at the character in front of it. For example, "abc" with the caret at
		// 2 deletes index 1, giving "ac" with the caret at 1. At caret 0 nothing changes.
		int pos = jTextFieldEditString.getCaretPosition();
		// remove the character before the caret, if there is one
		if (pos-- > 0) {
			sb.deleteCharAt(pos);
			jTextFieldEditString.setText(sb.toString());
			// setText replaces the whole content, so the caret is set again to where the deleted
			// character was.
			jTextFieldEditString.setCaretPosition(pos);
		}
	}// GEN-LAST:event_jButtonBackspaceActionPerformed

	/**
	 * Digit handlers insert at the caret like the letters do; the numeric card has no case to
	 * consider.
	 */
	private void jButtonNum7ActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonNum7ActionPerformed
		insertCharacter('7');
	}// GEN-LAST:event_jButtonNum7ActionPerformed

	private void jButtonNum8ActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonNum8ActionPerformed
		insertCharacter('8');
	}// GEN-LAST:event_jButtonNum8ActionPerformed

	private void jButtonNum9ActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonNum9ActionPerformed
		insertCharacter('9');
	}// GEN-LAST:event_jButtonNum9ActionPerformed

	private void jButtonNum4ActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonNum4ActionPerformed
		insertCharacter('4');
	}// GEN-LAST:event_jButtonNum4ActionPerformed

	private void jButtonNum5ActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonNum5ActionPerformed
		insertCharacter('5');
	}// GEN-LAST:event_jButtonNum5ActionPerformed

	private void jButtonNum6ActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonNum6ActionPerformed
		insertCharacter('6');
	}// GEN-LAST:event_jButtonNum6ActionPerformed

	private void jButtonNum1ActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonNum1ActionPerformed
		insertCharacter('1');
	}// GEN-LAST:event_jButtonNum1ActionPerformed

	private void jButtonNum2ActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonNum2ActionPerformed
		insertCharacter('2');
	}// GEN-LAST:event_jButtonNum2ActionPerformed

	private void jButtonNum3ActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonNum3ActionPerformed
		insertCharacter('3');
	}// GEN-LAST:event_jButtonNum3ActionPerformed

	private void jButtonNum0ActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonNum0ActionPerformed
		insertCharacter('0');
	}// GEN-LAST:event_jButtonNum0ActionPerformed

	private void jButtonPeriodActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonPeriodActionPerformed
		// Same character as jButtonPeriod1, which serves the punctuation card.
		insertCharacter('.');
	}// GEN-LAST:event_jButtonPeriodActionPerformed

	private void jButtonForwardSlashActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonForwardSlashActionPerformed
		insertCharacter('/');
	}// GEN-LAST:event_jButtonForwardSlashActionPerformed

	private void jButtonAsterickActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonAsterickActionPerformed
		insertCharacter('*');
	}// GEN-LAST:event_jButtonAsterickActionPerformed

	private void jButtonMinusActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonMinusActionPerformed
		insertCharacter('-');
	}// GEN-LAST:event_jButtonMinusActionPerformed

	private void jButtonPlusActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonPlusActionPerformed
		insertCharacter('+');
	}// GEN-LAST:event_jButtonPlusActionPerformed

	/**
	 * Restores the starting text. Status is not changed, so the dialog stays open and OK is still
	 * needed to accept the restored text.
	 */
	private void jButtonResetActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonResetActionPerformed
		jTextFieldEditString.setText(start);
	}// GEN-LAST:event_jButtonResetActionPerformed

	private void jButtonClearActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonClearActionPerformed
		// Empties the field. With a positive minlength set, pressing OK afterwards is rejected by
		// validString.
		jTextFieldEditString.setText("");
	}// GEN-LAST:event_jButtonClearActionPerformed

	private void jButtonOKActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonOKActionPerformed
		// validString checks the trimmed text against the length limits before anything is
		// accepted.
		if (validString()) {
			// Status must be set before getEditString is called, because getEditString returns the
			// starting text while status is still CANCEL_OPTION.
			status = JOptionPane.OK_OPTION;
			logger.info("OK>>{}", getEditString());
			// Hiding rather than disposing ends the caller's blocked setVisible(true) call while
			// leaving the field readable for getEditString.
			setVisible(false);
		} else {
			// The dialog stays open and status is unchanged, so the user can correct the text and
			// press OK again.
			JOptionPane.showMessageDialog(this, "Invalid value", "Error", JOptionPane.ERROR_MESSAGE);
		}
	}// GEN-LAST:event_jButtonOKActionPerformed

	private void jButtonCancelActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonCancelActionPerformed
		// Set explicitly so that this showing ends as a cancel even if an earlier OK left status
		// at OK_OPTION.
		status = JOptionPane.CANCEL_OPTION;
		// With status already set to cancel, the logged value is the starting text, not what was
		// typed.
		logger.info("Cancel>>{}", getEditString());
		setVisible(false);
	}// GEN-LAST:event_jButtonCancelActionPerformed

	private void jButtonPeriod1ActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonPeriod1ActionPerformed
		// Period key on the punctuation card.
		insertCharacter('.');
	}// GEN-LAST:event_jButtonPeriod1ActionPerformed


	/**
	 * Stand-alone demo that shows the dialog with an empty starting text, parented to a new
	 * JFrame.
	 */
	public static void main(String args[]) {
		/* Create and display the dialog */
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				// Runs inside invokeLater, so the components are built on the event dispatch
				// thread as Swing requires.
				TSASCIIStringEditorSmallDialog dialog = new TSASCIIStringEditorSmallDialog(
						new JFrame(), "TEST", "");
				// Blocks here because the dialog is modal; the event thread keeps dispatching key
				// presses in a nested loop while it waits.
				dialog.setVisible(true);
				// Reached once OK, Cancel or a window close hides the dialog, and ends the
				// process.
				System.exit(0);
			}
		});
	}

	/**
	 * Inserts c at the caret and moves the caret just past it. For example, text "ab" with the
	 * caret at 1 and c = 'x' gives "axb" with the caret at 2. The whole text is rebuilt and set
	 * again, so the caret has to be restored afterwards. No length limit applies here; maxlength
	 * is only checked when OK is pressed.
	 */
	private void insertCharacter(char c) {
		StringBuilder sb = new StringBuilder(jTextFieldEditString.getText());
		// A caret position always lies between 0 and the text length, which is exactly the range
		// StringBuilder.insert accepts.
		int pos = jTextFieldEditString.getCaretPosition();
		sb.insert(pos, c);
		jTextFieldEditString.setText(sb.toString());
		jTextFieldEditString.setCaretPosition(pos + 1);
	}

	/**
	 * @return the status
	 */
	public int getDialogStatus() {
		// OK_OPTION only after a successful OK in the latest showing; CANCEL_OPTION otherwise,
		// including before the dialog has been shown.
		return status;
	}

	/**
	 * Check to see if the string fulfills the specifications of the dialog.
	 *
	 * @return true if the string meets the length limits, otherwise false.
	 */
	private boolean validString() {
		// Checks the trimmed text, the same form getEditString returns after OK, so spaces at
		// either end do not count toward the length.
		String s = jTextFieldEditString.getText().trim();
		// check to see if the string is acceptable first.
		if (minlength > 0) {
			// Example with minlength 3 and maxlength 10: "ab" fails here, "abcdefghijk" (11
			// characters) fails the check below, and "abcd" passes both.
			if (s.length() < getMinlength()) {
				return false;
			}
			// The maximum only applies when it is larger than the minimum. If maxlength is less
			// than or equal to minlength, only the minimum is checked.
			if (maxlength > minlength) {
				if (s.length() > maxlength) {
					return false;
				}
			}
		}
		if (pattern != null) {
			logger.warn("Pattern matching not yet implemented.");
		}
		// Every enabled check has passed; with minlength at 0 or below this is always the result.
		return true;
	}

	/**
	 * @return the maxlength
	 */
	public int getMaxlength() {
		// Only takes effect in validString, and only while minlength is positive.
		return maxlength;
	}

	/**
	 * @param maxlength the maxlength to set
	 */
	public void setMaxlength(int maxlength) {
		// No range check is made here. A value at or below the current minlength switches off the
		// upper bound in validString.
		this.maxlength = maxlength;
	}

	/**
	 * @return the minlength
	 */
	public int getMinlength() {
		// Current lower bound; 0 or less means validString runs no length checks.
		return minlength;
	}

	/**
	 * @param minlength the minlength to set
	 */
	public void setMinlength(int minlength) {
		// A positive value turns on the length checks in validString, including the maximum when
		// it is larger. Set it before the dialog is shown, because OK reads it at press time.
		this.minlength = minlength;
	}

	/**
	 * @return the pattern
	 */
	public String getPattern() {
		// Returns whatever setPattern last stored, or null.
		return pattern;
	}

	/**
	 * @param pattern the pattern to set
	 */
	public void setPattern(String pattern) {
		// Stored as given, with no check of the string.
		this.pattern = pattern;
	}

	/**
	 * @return the result
	 */
	public String getEditString() {
		// A cancel yields the starting text unchanged; otherwise the field text is trimmed, so "
		// abc " becomes "abc". Because status only changes on OK or Cancel, calling this while the
		// dialog is still open returns the starting text until OK succeeds.
		if (status == JOptionPane.CANCEL_OPTION) {
			return start;
		} else {
			return jTextFieldEditString.getText().trim();
		}
	}

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private JButton jButtonA;
	private JButton jButtonAmpersand;
	private JButton jButtonAsterick;
	private JButton jButtonAt;
	private JButton jButtonB;
	private JButton jButtonBackslash;
	/**
	 * Deletes the character before the caret; sits in the centre of the control strip.
	 */
	private JButton jButtonBackspace;
	private JButton jButtonBar;
	private JButton jButtonC;
	/**
	 * Ends the dialog as a cancel.
	 */
	private JButton jButtonCancel;
	private JButton jButtonCarrot;
	private JButton jButtonClear;
	private JButton jButtonColon;
	private JButton jButtonComma;
	/**
	 * Caret buttons in the display strip; they move the insertion point without changing the text.
	 */
	private JButton jButtonCursorEnd;
	private JButton jButtonCursorLeft;
	private JButton jButtonCursorRight;
	private JButton jButtonCursorStart;
	private JButton jButtonD;
	private JButton jButtonDollarSign;
	private JButton jButtonE;
	private JButton jButtonEquals;
	private JButton jButtonExclamation;
	private JButton jButtonF;
	private JButton jButtonForwardSlash;
	private JButton jButtonG;
	private JButton jButtonH;
	private JButton jButtonI;
	private JButton jButtonJ;
	private JButton jButtonK;
	private JButton jButtonL;
	private JButton jButtonLeftBrace;
	private JButton jButtonLeftBracket;
	private JButton jButtonLeftChevron;
	private JButton jButtonLeftParenthesis;
	private JButton jButtonLeftQuote;
	private JButton jButtonM;
	private JButton jButtonMinus;
	private JButton jButtonN;
	private JButton jButtonNum0;
	private JButton jButtonNum1;
	private JButton jButtonNum2;
	private JButton jButtonNum3;
	private JButton jButtonNum4;
	private JButton jButtonNum5;
	private JButton jButtonNum6;
	private JButton jButtonNum7;
	private JButton jButtonNum8;
	private JButton jButtonNum9;
	private JButton jButtonO;
	/**
	 * The only control that can set status to OK_OPTION.
	 */
	private JButton jButtonOK;
	private JButton jButtonP;
	private JButton jButtonPercent;
	/**
	 * Period key on the numeric card.
	 */
	private JButton jButtonPeriod;
	/**
	 * Period key on the punctuation card.
	 */
	private JButton jButtonPeriod1;
	private JButton jButtonPlus;
	private JButton jButtonPound;
	private JButton jButtonQ;
	private JButton jButtonQuestionMark;
	private JButton jButtonQuotation;
	private JButton jButtonR;
	/**
	 * Restores the text the dialog was opened with.
	 */
	private JButton jButtonReset;
	private JButton jButtonRightBrace;
	private JButton jButtonRightBracket;
	private JButton jButtonRightChevron;
	private JButton jButtonRightParenthesis;
	private JButton jButtonRightQuote;
	private JButton jButtonS;
	private JButton jButtonSemicolon;
	private JButton jButtonSpaceBar;
	private JButton jButtonT;
	private JButton jButtonTab;
	private JButton jButtonTilde;
	private JButton jButtonU;
	private JButton jButtonUnderscore;
	private JButton jButtonV;
	private JButton jButtonW;
	private JButton jButtonX;
	private JButton jButtonY;
	private JButton jButtonZ;
	/**
	 * Selector whose index plus 2 names the keypad card to show.
	 */
	private JComboBox jComboBoxPadSelect;
	/**
	 * Holds the > and >> caret buttons on the east side of the display strip.
	 */
	private JPanel jPanel2;
	/**
	 * Alphabet card, named card2.
	 */
	private JPanel jPanelAlpha;
	private JPanel jPanelCenterControl;
	private JPanel jPanelControl;
	/**
	 * Holds the << and < caret buttons on the west side of the display strip.
	 */
	private JPanel jPanelCursorLeft;
	private JPanel jPanelDisplay;
	/**
	 * CardLayout container for the four pads; only one pad shows at a time.
	 */
	private JPanel jPanelKeypad;
	private JPanel jPanelLeftControl;
	/**
	 * Digits card, named card3.
	 */
	private JPanel jPanelNumeric;
	/**
	 * Punctuation card, named card4.
	 */
	private JPanel jPanelPunctuation;
	private JPanel jPanelRightControl;
	/**
	 * Symbols card, named card5.
	 */
	private JPanel jPanelSymbols;
	/**
	 * The single holder of the edited text and the caret; every handler reads and writes this
	 * field.
	 */
	private JTextField jTextFieldEditString;
	/**
	 * Its selected state decides the case of each letter at the moment that letter is pressed.
	 */
	private JToggleButton jToggleButtonCapsLock;
	// End of variables declaration//GEN-END:variables

}
