package com.allevia.plantops.print;

import java.awt.Canvas;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * PrintImage class.
 *
 */

public class PrintImage
extends PrintObject
implements Serializable
{
  private Canvas canvas          = new Canvas();
  /**
   * The tracker is tied to this canvas, which is also the image observer used when reading size
   * and drawing.
   */
  private MediaTracker mt        = new MediaTracker(canvas);
  private URL imageURL           = null;
  private Image image;
  private boolean scaleToFit     = false;



  /**
   * Method to load an image with a URL.
   *
   * @param url A valid URL of the image.
   */
  public void setURL(String url)
  {
    try
    {
      // A malformed URL is only logged, and imageURL keeps its previous value, which is null on
      // first use.
      imageURL = new URL(url);
    }
    catch (MalformedURLException e) {e.printStackTrace();}

    image = Toolkit.getDefaultToolkit().getImage(imageURL);

    // Each call adds another image under ID 0, and waitForID waits for all of them.
    mt.addImage(image, 0);

    try
    {
      // Blocks until the image is loaded, so width and height are known when printing. An
      // interrupt ends the wait early without an error.
      mt.waitForID(0);
    }
    catch (InterruptedException e) {}
  }

  public void setImage(Image img)
  {
    image = img;
  }


  public void setScaleToFit(boolean st)
  {
    scaleToFit = st;
  }


  public boolean isScaleToFit()
  {
    return scaleToFit;
  }


  /**
   * {@inheritDoc }
   */
  public void print(Graphics2D g2d)
  {
    computePositionAndSize();
    AffineTransform savedTransform = g2d.getTransform();

    if (isScaleToFit())
    {
      double imgScale = 1;
      double dpiScale = 1;
      double scale = 1;
      int height = image.getHeight(canvas);
      int width = image.getWidth(canvas);
      PrintPage page = this.getPage();

      int xpix = (int) page.getPrintableAreaSize().getWidth().getPoints();
      int ypix = (int) page.getPrintableAreaSize().getHeight().getPoints();
      // Ratio of image size to the printable area in points; for example, an 1200-pixel height
      // over 600 points gives 2.0.
      imgScale = (double) height / ypix;
      dpiScale = (double) width / xpix;

      // When the image exceeds the area in both directions the larger ratio is used; otherwise the
      // smaller one is.
      if (imgScale >= 1.0 && dpiScale >= 1.0)
      {
        if (imgScale > dpiScale)
          scale = imgScale;  // scale and print height
        else
          scale = dpiScale;  // scale and print width
      }
      else
      {
        if (imgScale > dpiScale)
          scale = dpiScale;  // scale and print width
        else
          scale = imgScale;  // scale and print height
      }

      // The caller's Graphics2D is scaled by the inverse ratio and restored once the image is drawn,
      // so children and anything drawn later are unaffected.
      g2d.scale(1.0 / scale, 1.0 / scale);
    }

    g2d.drawImage(image, (int) getDrawingOrigin().getX().getPoints(), (int) getDrawingOrigin().getY().getPoints(), (int) getDrawingSize().getWidth().getPoints(), (int) getDrawingSize().getHeight().getPoints(), canvas);
    g2d.setTransform(savedTransform);

    printChildren(g2d);
  }


  public BufferedImage getBufferedImage()
  {
    // Throws ClassCastException unless the image set on this object is a BufferedImage.
    return (BufferedImage) image;
  }
}
