package com.talvaria.scales.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;

import javax.swing.JPanel;

/** Ein Bar, das die Lage eines Messwertes zum Sollwert anzeigt.
  * Das Bar hat 3 Bereiche:
  * * blau : Wert liegt unter der Toleranzgrenze.
  * * grün : Wert liegt innerhalb der Toleranzgrenzen.
  * * rot  : Wert liegt über der Toleranzgrenze.
  * Der Istwert wird als Füllung der Bereiche dargestellt, der Nominalwert
  * durch einen Marker im grünen Bereich.
  * Das Bar hat eine Anfangsgröße von 450 x 50 Pixel (BxH).
  * Gezeichnet wird in der jeweils aktuellen Größe der Komponente.
  */
public final class DosageBar extends JPanel {

    /// Die (Anfangs)-Größe des Bars in Pixel.
    private int maxX = 450;
    private int maxY = 50;

    /// Die Farben der verschiedenen Bereiche des Dosagebars.
    private Color dosageBarBgColor = Color.gray;
    private Color dosageBarFgColor = Color.BLACK;
    private Color belowToleranceColor = Color.BLUE;
    private Color inToleranceColor = Color.GREEN;
    private Color aboveToleranceColor = Color.RED;

    private Color barColor = belowToleranceColor;
            
    private Color nominalMarkerColor = Color.WHITE;
    /* Die Anteile der verschiedenen Bereiche am Bar in %.
     *
     * Begriffe:
     * * Bereich   : Ein farblich abgegrenzter Teil des Bars
     *               (z.B. der 'rote Bereich').
     * * Delimiter : Lichter Abstand zwischen zwei hintereinander
     *               folgenden Bereichen.
     *
     * Es muss gelten: normalBluePercent + normalGreenPercent + normalRedPercent == 100
     * und: zoomedBluePercent + zoomedGreenPercent + zoomedRedPercent == 100
     */
    private int normalBluePercent = 50;
    private int normalGreenPercent = 30;
    private int normalRedPercent = 20;
    private int zoomedBluePercent = 10;
    private int zoomedGreenPercent = 80;
    private int zoomedRedPercent = 10;

    /**
     * The layout currently in use; always either the normal or the zoomed set, and
     * assertGoodArguments has checked it sums to 100.
     */
    private int bluePercent = normalBluePercent;
    private int greenPercent = normalGreenPercent;
    private int redPercent = normalRedPercent;

    /// Die Höhe des Legendenbalkens in % der Höhe.
    private int legendBarHeight = 10;

    /** Die Breite des Delimiters zwischen zwei Bereichen (in % der Breite
      * bzw. Höhe). Mindestens wird 1 Pixel verwendet.
      */
    private int delimiter = 1;

    /** Insets für das gesamte Dosagebar (Rand in Pixel an der Außenkante).
      *
      * Default = 0.
      */
    private int insets = 0;

    /// Höhe des Nominalmarkers in % der Höhe.
    private int nominalMarkerHeight = 10;

    /// Flag, um den Nominalmarker zu zeichnen oder nicht.
    private boolean nominalMarker = true;

    /// Flag, ob sich das Bar im Zoomstate oder im Normalstate befindet.
    private boolean isZoom = false; // start with normal state

    /// Position des Nominalmarkers im Bar in % (bezieht sich auf den grünen Balken).
    private int nominalMarkerPos;

    /// Accessor für den blauen Anteil.
    public int getBlue() {
        return blue;
    }

    /// Accessor für den grünen Anteil.
    public int getGreen() {
        return green;
    }

    /// Accessor für den roten Anteil.
    public int getRed() {
        return red;
    }

    /** Konstruktor.
      */
    public DosageBar() {
        super();
        setSize(maxX, maxY);
        setDoubleBuffered(true);
    }

    /** Initialisierungsmethode.
     * @throws Exception Wenn die Initialisierung nicht erfolgreich war.
     */
    public void initialize() throws Exception {
        // Resets to the normal layout and hides the nominal marker.
        setBarRatioNormal();
        setNominalMarkerPos(0);
    }

    /** Überprüft ob die Parameter der Prozentwerte für das Dosagebar korrekte Werte
      * erhalten.
      * @param blue : Anteil blauer Balken
      * @param green: Anteil Grüner Balken
      * @param red  : Anteil roter Balken
      */
    private void assertGoodArguments(int blue, int green, int red) throws IllegalArgumentException {
        // Zero is allowed. An area with 0 % gets no width and no delimiter of its own in
        // paintBars.
        if ((blue < 0) || (green < 0) || (red < 0)) {
            throw new IllegalArgumentException("Percentage for dosageBar areas must be positive");
        }

        if (blue + green + red != 100) {
            throw new IllegalArgumentException("Percentage for dosageBar areas must add up to 100%");
        }
    }

    /** Setzt die prozentualen Proportionen des Bars.
      *
      * Es wird nur geprüft, ob die neuen Anteile gültig sind; danach werden
      * bluePercent, greenPercent und redPercent gesetzt.
      *
      * Wird z.B.: setBarRatio(40, 40, 20); aufgerufen, werden bluePercent = 40,
      * greenPercent = 40 und redPercent = 20 gesetzt.
      *
      * @param blue    Anteil blauer Balken in % (positiv: >= 0).
      * @param green   Anteil Grüner Balken in % (positiv: >= 0).
      * @param red     Anteil roter Balken in % (positiv: >= 0).
      *
      * @throws IllegalArgumentException wenn sich die Summe der einzelnen
      * Parameter nicht als 100 ergibt oder wenn ein Parameter negativ ist.
      */
    private void setBarRatio(int blue, int green, int red) throws IllegalArgumentException {

        assertGoodArguments(blue, green, red);

        bluePercent = blue;
        greenPercent = green;
        redPercent = red;
        repaint();
    }

    /** Zeichnet einen Bereich mit Legendenbalken und den farbigen Balken darin.
      */
    private void paintBar(Graphics graphics, int barX, int barY, int barWidth,
                          int maxWidth, int maxHeight, int legendHeight,
                          int delim, int nominalMarkerHeight, 
                          Color bgColor, Color legendBarColor, Color legendBgColor) {

        // The legend strip sits on top. The fill bar and its background start below it, separated
        // by the vertical delimiter.
        int legendOffset = legendHeight + delim;

        // Zeichne Bar
        graphics.setColor(bgColor);
        // The unfilled rest of the area, from the end of the fill to the area's width, is painted
        // in the background color.
        graphics.fillRect(barX + barWidth, barY + legendOffset, maxWidth - barWidth, maxHeight - legendOffset);

        graphics.setColor(legendBgColor);
        graphics.fillRect(barX, barY, maxWidth, legendHeight);

        graphics.setColor(legendBarColor);
        graphics.fillRect(barX, barY + legendOffset, barWidth, maxHeight - legendOffset);
    }

    /**
     * Only stores the size and does not call the superclass or trigger a revalidate, so a layout
     * change happens only when the container lays out again.
     */
    public void setPreferredSize(Dimension size) {
        maxX = size.width;
        maxY = size.height;
    }

    /** Liefert die gewünschte Größe (0 x 0, wenn unsichtbar).
      */
    public Dimension getPreferredSize() {
        if (!isVisible()) {
            return new Dimension(0, 0);
        }
        
        return new Dimension(maxX, maxY);
    }

    /** Minimale Größe des Bars (halbe Größe, 0 x 0 wenn unsichtbar).
      */
    public Dimension getMinimumSize() {
        if (!isVisible()) {
            return new Dimension(0, 0);
        }
        
        return new Dimension(maxX/2, maxY/2);
    }

    /** Maximale Größe des Bars (doppelte Größe, 0 x 0 wenn unsichtbar).
      */
    public Dimension getMaximumSize() {
        if (!isVisible()) {
            return new Dimension(0, 0);
        }
        return new Dimension(maxX*2, maxY*2);
    }

    /** Zeichnet den Nominalwert-Marker: je ein Dreieck unten und oben
      * sowie eine senkrechte Linie an der Position x.
      */
    private void paintNominalMarker(Graphics graphics, int x, int y, int markerHeight) {

        Graphics2D g2 = (Graphics2D)graphics;
        // Triangle with its apex at (x, y) and base markerHeight below it; a second triangle
        // pointing down from the top edge follows.
        int xs[] = {x,                  markerHeight + x, -markerHeight + x, x};
        int ys[] = {y,                  markerHeight + y,  markerHeight + y, y};

        Polygon p = new Polygon();
        for (int i = 1; i < xs.length; i++) {
        	p.addPoint(xs[i], ys[i]);
        }

        g2.setColor(getNominalMarkerColor());

        g2.fillPolygon(p);
        g2.draw(p);
        g2.drawLine(x, 0, x, y);

        int xsinv[] = {x,                  markerHeight + x, -markerHeight + x, x};
        int ysinv[] = {markerHeight,                   0, 0, markerHeight               };
        
        p.reset();
        for (int i = 1; i < xs.length; i++) {
            p.addPoint(xsinv[i], ysinv[i]);
        }

        g2.fillPolygon(p);
        g2.draw(p);
    }

    /** Zeichnet alle Bars.
      * @param maxX   : Breite der Komponente.
      * @param maxY   : Höhe der Komponente.
      * @param blue   : Anteil blauer Balken (Istwert).
      * @param green  : Anteil Grüner Balken (Istwert).
      * @param red    : Anteil roter Balken (Istwert).
      */
    private void paintBars(Graphics graphics, int maxX, int maxY, int blue, int green, int red) {

        // Insets are taken from both sides. Example: 450 x 50 with insets 0 leaves the whole 450 x
        // 50.
        int maxYIns = maxY - insets * 2;
        int maxXIns = maxX - insets * 2;

        int barX = insets;
        int barY = insets;

        // Zeichne den Hintergrund des Bars.
        graphics.setColor(dosageBarFgColor);
        graphics.fillRect(barX, barY, maxXIns, maxYIns);

        // Anteil, den ein Prozent von der Höhe ausmacht.
        double percentHeight = (double)maxYIns / 100;

        // Horizontaler Delimiter in Pixel.
        int delim = ((barX + maxXIns - barX) / 100)*delimiter;
        if (delim == 0) delim = 1;
        // Breite pro Prozent, nachdem die Delimiter abgezogen wurden.
        double percentWidth = ((maxXIns - (((bluePercent != 0? 1 : 0) +
                                                 (greenPercent != 0? 1 : 0) +
                                                 (redPercent != 0? 1 : 0) + 1)*(delim))))
                             / 100D;
        // Vertikaler Delimiter in Pixel.
        int delimHeight = (int)(percentHeight * (double)delimiter);
        if (delimHeight == 0) 
            delimHeight = 1;
        int lbHeight = (int)(percentHeight * (double)legendBarHeight);
        if (lbHeight == 0) 
            lbHeight = 2;
        int nmHeight = (int)(percentHeight * (double)nominalMarkerHeight);
        double blueAreaWidth = percentWidth * (double)bluePercent;
        // The fill is a percentage of the area's own width. Example: blue 60 in a 50 % area of
        // 4.34 px per percent gives 217 * 0.6 = 130 px.
        double blueWidth = (blueAreaWidth / 100D) * (double)blue;
        double greenAreaWidth = percentWidth * (double)greenPercent;
        double greenWidth = (greenAreaWidth / 100D) * (double)green;
        double redAreaWidth = percentWidth * (double)redPercent;
        double redWidth = (redAreaWidth / 100D) * (double)red;
        // Marker offset in pixels from the left edge of the green area. A result of 0 also
        // suppresses the marker.
        int possum = (int)(greenAreaWidth / 100D * (double)nominalMarkerPos);

        int xx = barX + delim;
        paintBar(graphics, xx, barY, (int)blueWidth, (int)blueAreaWidth, maxYIns, lbHeight, delimHeight, possum != 0? nmHeight : 0, dosageBarBgColor, barColor, belowToleranceColor);

        // An area with zero width is skipped without adding a delimiter, so the next area starts
        // directly after it.
        if (blueAreaWidth > 0) {
            xx += blueAreaWidth + delim;
        }

        paintBar(graphics, xx, barY, (int)greenWidth, (int)greenAreaWidth, maxYIns, lbHeight, delimHeight, possum != 0? nmHeight : 0, dosageBarBgColor, barColor, inToleranceColor);

        if (isNominalMarker() && possum != 0) {
            paintNominalMarker(graphics, xx + possum, barY + maxYIns - nmHeight, nmHeight);
        }

        if (greenAreaWidth > 0) {
            xx += greenAreaWidth + delim;
        }

        paintBar(graphics, xx, barY, (int)redWidth, (int)redAreaWidth, maxYIns, lbHeight, delimHeight, possum != 0? nmHeight : 0, dosageBarBgColor, barColor, aboveToleranceColor);
    }

    /** Zeichnet das Bar.
      */
    protected void paintComponent(Graphics graphics) {

        super.paintComponent(graphics);

        // Draws at the component's current size, not at maxX/maxY, so a layout that resizes the
        // bar scales all areas.
        paintBars(graphics, getSize().width, getSize().height, blue, green, red);
    }

    private Color calculateBarColor() {
        // Any red fill takes precedence over the other rules.
        if (red > 0) return aboveToleranceColor;
        else if (blue == 100) return inToleranceColor;
        else return belowToleranceColor;
    }

    //
    // State methods
    //

    /** Setzt das Bar auf die Proportionen des Normalzustands.
      */
    private void setBarRatioNormal() {
        
        setBarRatio(normalBluePercent, normalGreenPercent, normalRedPercent);
        isZoom = false;
    }

    /** Setzt das Bar auf die Proportionen des Zoomzustands.
      */
    private void setBarRatioZoom() {
        setBarRatio(zoomedBluePercent, zoomedGreenPercent, zoomedRedPercent);
        isZoom = true;
    }

    /** Setzt das Bar auf Zoom oder normalen Ratio (abhängig vom Zustand).
      * Wird benutzt, um nach einer Änderung des Ratios durch den Benutzer
      * die aktuelle Einstellung für Normal/Zoom anzuwenden.
      */
    private void setBarRatio() {
        // Re-applies the active layout after its percentages have changed, so a new normal ratio
        // has no visible effect while zoomed, and the reverse.
        if (isZoom)
            setBarRatioZoom();
        else
            setBarRatioNormal();
    }

    //
    // Hauptproperties
    //

    /// Istwert blauer Balken.
    private int blue;
    /// Istwert grüner Balken.
    private int green;
    /// Istwert roter Balken.
    private int red;

    /** Setzt die Balkenwerte in %.
      *
      * Wechselt dabei bei Bedarf zwischen Normal- und Zoom-State: Zoom, wenn
      * blau 100 und rot 0 ist; zurück auf Normal, wenn blau unter 90 oder rot
      * über 10 liegt.
      *
      * @param blue    Füllung des blauen Bereichs (0..100)(%).
      * @param green   Füllung des grünen Bereichs (0..100)(%).
      * @param red     Füllung des roten Bereichs (0..100)(%).
      */
    public void setBarValues(int blue, int green, int red) {

        // Identical values return early, so no layout switch and no repaint happen.
        if (this.red == red && this.blue == blue && this.green == green)
            return;
        this.red = red;
        this.blue = blue;
        this.green = green;

        try {
            // Zoom is entered at blue 100 and red 0. It is left only when blue drops below 90 or
            // red rises above 10, so values in between keep the current layout and the bar does
            // not flip back and forth near the limit.
            if (blue == 100 && red == 0) {
                setBarRatioZoom();
            }  else if (isZoom && (blue < 90 || red > 10)) {
                setBarRatioNormal();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        barColor = calculateBarColor();
        repaint();
    }

    /** Setzt die Insets (Rand in Pixel) und zeichnet neu.
      * Der Wert wird nicht geprüft.
      */
    public final void setInsets(int insets) {
        this.insets = insets;
        repaint();
    }
    
    public final void setNominalMarkerPos(int value) {
        nominalMarkerPos = value;
    }
    
    final Color getDosageBarBgColor() {
        return dosageBarBgColor;
    }

    final void setDosageBarBgColor(Color dosageBarBgColor) {
        this.dosageBarBgColor = dosageBarBgColor;
        repaint();
    }

    final Color getDosageBarFgColor() {
        return dosageBarFgColor;
    }

    final void setDosageBarFgColor(Color dosageBarFgColor) {
        this.dosageBarFgColor = dosageBarFgColor;
        repaint();
    }

    final Color getAboveToleranceColor() {
        return aboveToleranceColor;
    }

    final void setAboveToleranceColor(Color aboveToleranceColor) {
        this.aboveToleranceColor = aboveToleranceColor;
        repaint();
    }

    final Color getBelowToleranceColor() {
        return belowToleranceColor;
    }

    final void setBelowToleranceColor(Color belowToleranceColor) {
        this.belowToleranceColor = belowToleranceColor;
        repaint();
    }

    final Color getInToleranceColor() {
        return inToleranceColor;
    }

    final void setInToleranceColor(Color inToleranceColor) {
        this.inToleranceColor = inToleranceColor;
        repaint();
    }

    final void setNominalMarkerColor(Color nominalMarkerColor) {
        this.nominalMarkerColor = nominalMarkerColor;
        repaint();
    }

    final Color getNominalMarkerColor() {
        return nominalMarkerColor;
    }

    /** Gibt die Ratio im Normalzustand zurück.
      */
    public final int[] getPercentageNormal() {
            int i[] = { normalBluePercent, normalGreenPercent, normalRedPercent} ;
        return i;
    }

    /** Setzt die Ratio im Normalzustand.
      *
      * @param percentages Die Reihenfolge der Werte ist blue, green, red.
      */
    public final void setPercentageNormal(int[] percentages) throws IllegalArgumentException {
        
        // Arrays with fewer than three elements throw ArrayIndexOutOfBoundsException. Values are
        // stored only after all checks pass.
        assertGoodArguments(percentages[0], percentages[1], percentages[2]);

        normalBluePercent = percentages[0];
        normalGreenPercent = percentages[1];
        normalRedPercent = percentages[2];
        setBarRatio();
    }
    
    /** Gibt die Ratio im Zoomzustand zurück.
      */
    public final int[] getPercentageZoom() {
        int i[] = {zoomedBluePercent, zoomedGreenPercent, zoomedRedPercent};
        return i;
    }

    /** Setzt die Ratio im Zoomzustand (Reihenfolge blue, green, red).
      */
    public final void setPercentageZoom(int[] percentages) throws IllegalArgumentException {
        
        assertGoodArguments(percentages[0], percentages[1], percentages[2]);

        zoomedBluePercent = percentages[0];
        zoomedGreenPercent = percentages[1];
        zoomedRedPercent = percentages[2];
        setBarRatio();
    }


    /** Gibt an ob der Nominalwert angezeigt wird oder nicht.
      */
    public final boolean isNominalMarker() {
        return nominalMarker;
    }

    /** Bestimmt, ob der NominalMarker angezeigt werden soll.
      */
    public final void setNominalMarker(boolean nominalMarker) {
        this.nominalMarker = nominalMarker;
        repaint();
    }
}
