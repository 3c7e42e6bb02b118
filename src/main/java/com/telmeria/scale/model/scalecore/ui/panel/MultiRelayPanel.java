/*
 * Shows one, two or three relay state panels, stacked or side by side, by switching between five
 * prebuilt cards of a CardLayout. relayCount and horizontal together choose the card in
 * updateCard, and both setters call it. Each card has its own RelayStatePanel instances, so state,
 * configuration and fonts for a relay index are written to every panel showing that index. Reads
 * come from the three-relay vertical panels, which hold all three indexes.
 */
package com.telmeria.scale.model.scalecore.ui.panel;

import java.awt.CardLayout;
import java.awt.Font;

import javax.swing.JPanel;

public class MultiRelayPanel extends JPanel {

    /**
     * Inclusive range for relayCount, checked by isValidRelayCount.
     */
    public static final int RELAY_COUNT_MIN = 1;
    public static final int RELAY_COUNT_MAX = 3;
    public static final String PROP_RELAYCOUNT = "relayCount";
    public static final String PROP_HORIZONTAL = "horizontal";
    /**
     * Starts at 2 from the constructor and is changed only to values in 1 to 3 by setRelayCount.
     */
    private int relayCount;
    /**
     * false picks the stacked (v) cards and true the side-by-side (h) cards; it has no effect when
     * relayCount is 1.
     */
    private boolean horizontal;
    private RelayStatePanel[] relayStatePanel;

    /** Creates new form MultiRelayPanel */
    public MultiRelayPanel() {
        initComponents();
        relayStatePanel = new RelayStatePanel[] {relayStatePanel3v1, relayStatePanel3v2, relayStatePanel3v3};
        // Set directly, bypassing isValidRelayCount and the property event, then the matching card is
        // shown.
        relayCount = 2;
        updateCard();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // Eleven panels: one for card rs1, two each for rs2v and rs2h, and three each for rs3v and
        // rs3h.
        jPanel1 = new javax.swing.JPanel();
        relayStatePanel1 = new RelayStatePanel();
        jPanel2V = new javax.swing.JPanel();
        relayStatePanel2v1 = new RelayStatePanel();
        relayStatePanel2v2 = new RelayStatePanel();
        jPanel2H = new javax.swing.JPanel();
        relayStatePanel2h1 = new RelayStatePanel();
        relayStatePanel2h2 = new RelayStatePanel();
        jPanel3V = new javax.swing.JPanel();
        relayStatePanel3v1 = new RelayStatePanel();
        relayStatePanel3v2 = new RelayStatePanel();
        relayStatePanel3v3 = new RelayStatePanel();
        jPanel3H = new javax.swing.JPanel();
        relayStatePanel3h1 = new RelayStatePanel();
        relayStatePanel3h2 = new RelayStatePanel();
        relayStatePanel3h3 = new RelayStatePanel();

        setMinimumSize(new java.awt.Dimension(0, 0));
        setPreferredSize(new java.awt.Dimension(32, 32));
        // The names passed to add with each card are the keys updateCard later shows.
        setLayout(new java.awt.CardLayout());

        jPanel1.setName("jPanel1"); // NOI18N
        jPanel1.setLayout(new java.awt.GridLayout(1, 1));

        relayStatePanel1.setName("relayStatePanel1"); // NOI18N
        jPanel1.add(relayStatePanel1);

        add(jPanel1, "rs1");

        jPanel2V.setName("jPanel2V"); // NOI18N
        // v cards use one column with a row per relay, while h cards use one row with a column per
        // relay.
        jPanel2V.setLayout(new java.awt.GridLayout(2, 1));

        relayStatePanel2v1.setName("relayStatePanel2v1"); // NOI18N
        jPanel2V.add(relayStatePanel2v1);

        relayStatePanel2v2.setName("relayStatePanel2v2"); // NOI18N
        jPanel2V.add(relayStatePanel2v2);

        add(jPanel2V, "rs2v");

        jPanel2H.setName("jPanel2H"); // NOI18N
        jPanel2H.setLayout(new java.awt.GridLayout(1, 2));

        relayStatePanel2h1.setName("relayStatePanel2h1"); // NOI18N
        jPanel2H.add(relayStatePanel2h1);

        relayStatePanel2h2.setName("relayStatePanel2h2"); // NOI18N
        jPanel2H.add(relayStatePanel2h2);

        add(jPanel2H, "rs2h");

        jPanel3V.setName("jPanel3V"); // NOI18N
        jPanel3V.setLayout(new java.awt.GridLayout(3, 1));

        relayStatePanel3v1.setName("relayStatePanel3v1"); // NOI18N
        jPanel3V.add(relayStatePanel3v1);

        relayStatePanel3v2.setName("relayStatePanel3v2"); // NOI18N
        jPanel3V.add(relayStatePanel3v2);

        relayStatePanel3v3.setName("relayStatePanel3v3"); // NOI18N
        jPanel3V.add(relayStatePanel3v3);

        add(jPanel3V, "rs3v");

        jPanel3H.setName("jPanel3H"); // NOI18N
        jPanel3H.setLayout(new java.awt.GridLayout(1, 3));

        relayStatePanel3h1.setName("relayStatePanel3h1"); // NOI18N
        jPanel3H.add(relayStatePanel3h1);

        relayStatePanel3h2.setName("relayStatePanel3h2"); // NOI18N
        jPanel3H.add(relayStatePanel3h2);

        relayStatePanel3h3.setName("relayStatePanel3h3"); // NOI18N
        jPanel3H.add(relayStatePanel3h3);

        add(jPanel3H, "rs3h");

    }
    /**
     * relayStatePanel holds the three-relay vertical card's panels, which receive every index's state.
     */
    public RelayStatePanel[] getRelayStatePanel() {
        return relayStatePanel;
    }

    /**
     * index must be 0 to 2; any other value throws ArrayIndexOutOfBoundsException.
     */
    public RelayStatePanel getRelayStatePanel(int index) {
        return relayStatePanel[index];
    }

    public int getRelayCount() {
        return relayCount;
    }

    public void setRelayCount(int relayCount) {
        // An out-of-range count leaves the field unchanged. The card is still refreshed, and the
        // event then carries equal old and new values, which Swing does not deliver to listeners.
        int oldRelayCount = this.relayCount;
        if (isValidRelayCount(relayCount)) {
            this.relayCount = relayCount;
        }
        updateCard();

        firePropertyChange(PROP_RELAYCOUNT, oldRelayCount, this.relayCount);
    }

    public boolean isHorizontal() {
        return horizontal;
    }

    public void setHorizontal(boolean horizontal) {
        // No equality check: the card is re-shown and the event fired even for the same value,
        // though Swing drops an event whose values are equal.
        boolean oldHorizontal = this.horizontal;
        this.horizontal = horizontal;
        updateCard();
        firePropertyChange(PROP_HORIZONTAL, oldHorizontal, horizontal);
    }

    public boolean getSet(int index) {
        // Reads from the 3v panels because that card is the only one holding all three indexes;
        // any other index reports false.
        switch (index) {
            case 0:
                return relayStatePanel3v1.isSet();
            case 1:
                return relayStatePanel3v2.isSet();
            case 2:
                return relayStatePanel3v3.isSet();
            default:
                return false;
        }
    }

    public void setSet(int index, boolean set) {
        // Index 0 appears on all five cards, index 1 on four and index 2 on the two three-relay
        // cards, so each case writes every copy; other indexes do nothing.
        switch (index) {
            case 0:
                relayStatePanel1.setSet(set);
                relayStatePanel2h1.setSet(set);
                relayStatePanel2v1.setSet(set);
                relayStatePanel3h1.setSet(set);
                relayStatePanel3v1.setSet(set);
                break;
            case 1:
                relayStatePanel2h2.setSet(set);
                relayStatePanel2v2.setSet(set);
                relayStatePanel3h2.setSet(set);
                relayStatePanel3v2.setSet(set);
                break;
            case 2:
                relayStatePanel3h3.setSet(set);
                relayStatePanel3v3.setSet(set);
                break;
        }
    }

    public RelayStatePanelConfigBean[] getConfigBean() {
        // Always three entries, one per index, each read from that index's 3v panel.
        RelayStatePanelConfigBean[] bean = new RelayStatePanelConfigBean[3];
        bean[0] = getConfigBean(0);
        bean[1] = getConfigBean(1);
        bean[2] = getConfigBean(2);
        return bean;
    }

    /**
     * bean needs at least three elements; a null entry leaves that index's configuration as it
     * was.
     */
    public void setConfigBean(RelayStatePanelConfigBean[] bean) {
        if (bean[0] != null) {
            setConfigBean(0, bean[0]);
        }
        if (bean[1] != null) {
            setConfigBean(1, bean[1]);
        }
        if (bean[2] != null) {
            setConfigBean(2, bean[2]);
        }
    }

    public RelayStatePanelConfigBean getConfigBean(int index) {
        // Indexes outside 0 to 2 return null instead of throwing.
        switch (index) {
            case 0:
                return relayStatePanel3v1.getConfigBean();
            case 1:
                return relayStatePanel3v2.getConfigBean();
            case 2:
                return relayStatePanel3v3.getConfigBean();
            default:
                return null;
        }
    }

    /**
     * Fans out like setSet, so switching cards shows the same configuration for each index.
     */
    public void setConfigBean(int index, RelayStatePanelConfigBean bean) {
        switch (index) {
            case 0:
                relayStatePanel1.setConfigBean(bean);
                relayStatePanel2h1.setConfigBean(bean);
                relayStatePanel2v1.setConfigBean(bean);
                relayStatePanel3h1.setConfigBean(bean);
                relayStatePanel3v1.setConfigBean(bean);
                break;
            case 1:
                relayStatePanel2h2.setConfigBean(bean);
                relayStatePanel2v2.setConfigBean(bean);
                relayStatePanel3h2.setConfigBean(bean);
                relayStatePanel3v2.setConfigBean(bean);
                break;
            case 2:
                relayStatePanel3h3.setConfigBean(bean);
                relayStatePanel3v3.setConfigBean(bean);
                break;
        }
    }

    private void updateCard() {
        // The cast relies on the CardLayout set in initComponents still being installed.
        CardLayout cl = (CardLayout) getLayout();
        // Any other count shows no new card, leaving the current one visible.
        switch (relayCount) {
            case 1:
                cl.show(this, "rs1");
                break;
            case 2:
                if (horizontal) {
                    cl.show(this, "rs2h");
                } else {
                    cl.show(this, "rs2v");
                }
                break;
            case 3:
                if (horizontal) {
                    cl.show(this, "rs3h");
                } else {
                    cl.show(this, "rs3v");
                }
                break;
        }
    }

    private boolean isValidRelayCount(int relayCount) {
        if (relayCount >= RELAY_COUNT_MIN && relayCount <= RELAY_COUNT_MAX) {
            return true;
        } else {
            return false;
        }
    }

    public Font getHeaderFont() {
        return relayStatePanel1.getHeaderFont();
    }

    public void setHeaderFont(Font headerFont) {
        // The old value comes from relayStatePanel1, and all eleven panels are then given the same
        // font, so any one of them can stand for the rest.
        Font oldHeaderFont = relayStatePanel1.getHeaderFont();
        relayStatePanel1.setHeaderFont(headerFont);
        relayStatePanel2h1.setHeaderFont(headerFont);
        relayStatePanel2h2.setHeaderFont(headerFont);
        relayStatePanel2v1.setHeaderFont(headerFont);
        relayStatePanel2v2.setHeaderFont(headerFont);
        relayStatePanel3h1.setHeaderFont(headerFont);
        relayStatePanel3h2.setHeaderFont(headerFont);
        relayStatePanel3h3.setHeaderFont(headerFont);
        relayStatePanel3v1.setHeaderFont(headerFont);
        relayStatePanel3v2.setHeaderFont(headerFont);
        relayStatePanel3v3.setHeaderFont(headerFont);
        firePropertyChange("headerFont", oldHeaderFont, headerFont);
    }

    public Font getMainFont() {
        return relayStatePanel1.getMainFont();
    }

    public void setMainFont(Font mainFont) {
        // Follows setHeaderFont: the old value is read from relayStatePanel1, all eleven panels
        // are written and "mainFont" is fired.
        Font oldMainFont = relayStatePanel1.getMainFont();
        relayStatePanel1.setMainFont(mainFont);
        relayStatePanel2h1.setMainFont(mainFont);
        relayStatePanel2h2.setMainFont(mainFont);
        relayStatePanel2v1.setMainFont(mainFont);
        relayStatePanel2v2.setMainFont(mainFont);
        relayStatePanel3h1.setMainFont(mainFont);
        relayStatePanel3h2.setMainFont(mainFont);
        relayStatePanel3h3.setMainFont(mainFont);
        relayStatePanel3v1.setMainFont(mainFont);
        relayStatePanel3v2.setMainFont(mainFont);
        relayStatePanel3v3.setMainFont(mainFont);
        firePropertyChange("mainFont", oldMainFont, mainFont);
    }

    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2H;
    private javax.swing.JPanel jPanel2V;
    private javax.swing.JPanel jPanel3H;
    private javax.swing.JPanel jPanel3V;
    private com.telmeria.scale.model.scalecore.ui.panel.RelayStatePanel relayStatePanel1;
    private com.telmeria.scale.model.scalecore.ui.panel.RelayStatePanel relayStatePanel2h1;
    private com.telmeria.scale.model.scalecore.ui.panel.RelayStatePanel relayStatePanel2h2;
    private com.telmeria.scale.model.scalecore.ui.panel.RelayStatePanel relayStatePanel2v1;
    private com.telmeria.scale.model.scalecore.ui.panel.RelayStatePanel relayStatePanel2v2;
    private com.telmeria.scale.model.scalecore.ui.panel.RelayStatePanel relayStatePanel3h1;
    private com.telmeria.scale.model.scalecore.ui.panel.RelayStatePanel relayStatePanel3h2;
    private com.telmeria.scale.model.scalecore.ui.panel.RelayStatePanel relayStatePanel3h3;
    private com.telmeria.scale.model.scalecore.ui.panel.RelayStatePanel relayStatePanel3v1;
    private com.telmeria.scale.model.scalecore.ui.panel.RelayStatePanel relayStatePanel3v2;
    private com.telmeria.scale.model.scalecore.ui.panel.RelayStatePanel relayStatePanel3v3;
}
