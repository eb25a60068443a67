/*
 * Builds a one-page document with a filled frame, a footer and a Code 39 bar code. It prints that
 * page into an image the size of its page format, and counts the dark pixels in the region each
 * element should cover. A second test calls PrintDocument.main, finds the preview frame it shows,
 * paints the frame's content and checks for the sample's black frame.
 */
package com.allevia.plantops.print;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.util.Arrays;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;

/** Pages rendered to an image instead of a printer, and the preview of PrintDocument.main. */
class PrintDocumentTest {

    /**
     * Counts the pixels in the half-open box [x0, x1) by [y0, y1) whose lowest (blue) byte is
     * below 128; on a black-and-white page these are the black pixels.
     */
    private static int darkPixels(BufferedImage image, int x0, int y0, int x1, int y1) {
        int dark = 0;
        for (int x = x0; x < x1; x++) {
            for (int y = y0; y < y1; y++) {
                dark += (image.getRGB(x, y) & 0xff) < 128 ? 1 : 0;
            }
        }
        return dark;
    }

    @Test
    void pageRendersItsFrameTextAndBarCode() {
        PrintDocument doc = new PrintDocument();
        PrintPage page = new PrintPage();
        doc.addPage(page);
        PrintFrame frame = new PrintFrame();
        frame.setHeight(new InchUnit(1.0));
        frame.setHorizontalSticky(PrintObject.STICKY_START);
        frame.setHorizontalFill(true);
        frame.setFillColor(Color.black);
        page.add(frame);
        PrintParagraph footer = new PrintParagraph();
        footer.setTemplate(4);
        doc.setFooter(footer);
        PrintBarCode barCode = new PrintBarCode();
        barCode.setCode("ABC123");
        barCode.setBarType(BarCode.CODE39);
        barCode.setBarHeightCM(1.5);
        barCode.setPosition(new PrintPoint(new InchUnit(1.0), new InchUnit(3.0)));
        page.add(barCode);

        PageFormat pf = page.getPageFormat().getPageFormat();
        // A Graphics2D on a BufferedImage draws one pixel per unit, and PageFormat sizes are in
        // points, so page coordinates map straight to pixels.
        BufferedImage image = new BufferedImage((int) pf.getWidth(), (int) pf.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        // The background is painted white first, so that only what print draws counts as dark.
        g.setColor(Color.white);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.black);
        // print returns PAGE_EXISTS for page index 0.
        assertEquals(PrintPage.PAGE_EXISTS, page.print(g, pf, 0));
        g.dispose();

        int left = (int) pf.getImageableX();
        int top = (int) pf.getImageableY();
        int bottom = (int) (pf.getImageableY() + pf.getImageableHeight());
        assertTrue(darkPixels(image, left + 5, top + 5, left + 50, top + 50) > 2000, "filled frame");
        // Worked numbers at 72 points per inch: with one-inch margins the bar code starts at 72 +
        // 72 = 144 and 72 + 216 = 288, and a 1.5 cm bar is about 42.5 points tall, inside this
        // 54-point-high box.
        assertTrue(darkPixels(image, 144, 288, 265, 342) > 2000, "bar code one inch right of and three below the margins");
        // The footer is looked for in the bottom 30 points of the printable area, across its full
        // width.
        assertTrue(darkPixels(image, left, bottom - 30, (int) (left + pf.getImageableWidth()), bottom) > 10, "footer 1 / 1");
    }

    @Test
    void mainOpensThePreview() throws Exception {
        PrintDocument.main(new String[0]);
        PrintPreview[] preview = new PrintPreview[1];
        // On the event thread, the first showing PrintPreview among all frames is taken;
        // orElseThrow fails the test if none is showing.
        SwingUtilities.invokeAndWait(() -> preview[0] = (PrintPreview) Arrays.stream(Frame.getFrames())
            .filter(f -> f instanceof PrintPreview && f.isShowing()).findFirst().orElseThrow());
        BufferedImage image = new BufferedImage(700, 800, BufferedImage.TYPE_INT_RGB);
        SwingUtilities.invokeAndWait(() -> {
            // The content pane is painted into the 700 by 800 image, and the window is disposed in
            // the same event-thread task.
            preview[0].getContentPane().paint(image.getGraphics());
            preview[0].dispose();
        });
        // The sample's black frame, five inches high, is drawn on the paper.
        assertTrue(darkPixels(image, 100, 150, 300, 300) > 20000);
    }
}
