/*
 * Builds a chart of two flat series, renders it into an image and checks pixel colours at
 * positions given by the chart's own mapX and mapY, so the checks follow whatever scale the chart
 * picks. All the work runs on the event thread through invokeAndWait.
 */
package com.allevia.compatibility.ui.chart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;

/** The chart painted into an image: each series is drawn where the axes map its values. */
class DsChartTest {
    @Test
    void chartDrawsItsDataSets() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            DsChart chart = new DsChart();
            chart.setSize(400, 300);
            DsDataset data = chart.getDataset();
            // Both series share x values 0 to 4, so x = 2.5 lies on a line segment of each series
            // and not on a data point.
            data.addData(new double[] { 0, 1, 2, 3, 4 }, new double[] { 2, 2, 2, 2, 2 }, 5, 0);
            data.addData(new double[] { 0, 1, 2, 3, 4 }, new double[] { 8, 8, 8, 8, 8 }, 5, 1);
            data.setLineColor(0, Color.red);
            data.setLineColor(1, Color.blue);
            data.setPointStyle(0, 0);
            data.setPointStyle(1, 0);
            data.setName(0, "low");
            data.setName(1, "high");

            BufferedImage image = chart.createChartImage();
            assertEquals(400, image.getWidth());
            int x = chart.mapX(2.5);
            assertEquals(Color.red.getRGB(), image.getRGB(x, chart.mapY(2)));
            assertEquals(Color.blue.getRGB(), image.getRGB(x, chart.mapY(8)));
            assertTrue(chart.mapY(8) < chart.mapY(2)); // larger values higher up
            // Halfway between the two flat lines, at y = 5, nothing is drawn, so the white
            // background must show there.
            assertEquals(Color.white.getRGB(), image.getRGB(x, chart.mapY(5)));
        });
    }
}
