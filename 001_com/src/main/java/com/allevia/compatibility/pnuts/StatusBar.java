/*
 * Shows a one-row status bar of five text labels and a progress bar in four equal cells: label 0
 * alone, labels 1 and 2 sharing the second cell, labels 3 and 4 the third, and the progress bar
 * the fourth. Callers address labels by index 0 to 4 through setMessage and getMessage. Each
 * change clears the cached preferred size, so the next layout recomputes it from the current
 * texts. One border style is applied to every label and the progress bar, with a matching outer
 * border on the panel.
 */
package com.allevia.compatibility.pnuts;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class StatusBar extends JPanel
{
   public static final int BORDER_NONE =0;
   public static final int BORDER_LINE =1;
   public static final int BORDER_ETCHED =2;
   public static final int BORDER_LOWERED =3;

   public static final int NUMBER_OF_LABELS =5;

   private static final String INITIAL_MSG ="     ";

   private JProgressBar progressBar;
   private JLabel[] labels;
   private int borderStyle;
   private Dimension preferredSize;

   public StatusBar(){
      super();

      // Zero rows with NUMBER_OF_LABELS - 1 = 4 columns gives a single row of four cells, one for
      // each sub-panel added below.
      setLayout(new GridLayout(0,NUMBER_OF_LABELS -1,0,0));

      progressBar =new JProgressBar();

      labels =new JLabel[NUMBER_OF_LABELS];
      for(int i=0;i<labels.length;i++)
         labels[i] =createLabel();

      JPanel p1 =new JPanel(new BorderLayout());
      p1.add(labels[0],BorderLayout.CENTER);
      JPanel p2 =new JPanel(new GridLayout(0,2,0,0));
      p2.add(labels[1]);
      p2.add(labels[2]);
      JPanel p3 =new JPanel(new GridLayout(0,2,0,0));
      p3.add(labels[3]);
      p3.add(labels[4]);
      JPanel p4 =new JPanel(new BorderLayout());
      p4.add(progressBar,BorderLayout.CENTER);

      add(p1);
      add(p2);
      add(p3);
      add(p4);

      // This must run after the labels and progress bar exist, because setBorderStyle sets a
      // border on each of them.
      setBorderStyle(BORDER_ETCHED);
   }

   private JLabel createLabel(){
      JLabel label =new JLabel(INITIAL_MSG);
      label.setHorizontalAlignment(SwingConstants.LEFT);
      label.setVerticalAlignment(SwingConstants.CENTER);
      label.setAlignmentX(Component.CENTER_ALIGNMENT);
      label.setAlignmentY(Component.CENTER_ALIGNMENT);
      return label;
   }

   protected void calculateSize(){
      int w =0;
      // Height is twice the font height. Width is the sum of the pixel widths of all five label
      // texts plus the progress bar's preferred width, so longer messages make the bar wider.
      int h =2*getFontHeight();
      for(int i=0;i<labels.length;i++)
         w +=getWidth(labels[i].getText());
      w +=progressBar.getPreferredSize().width;
      preferredSize =new Dimension(w,h);
   }

   protected int getWidth(String s){
      FontMetrics metrics = getFontMetrics(getFont());
	
      // Null metrics count as zero, so the size calculation still completes.
      if (metrics == null)
	      return 0;
		else
	      return metrics.stringWidth(s);
   }

   protected int getFontHeight(){
      FontMetrics metrics = getFontMetrics(getFont());
	
      if (metrics == null)
	      return 0;
		else
	      return metrics.getHeight();
   }

   public Dimension getPreferredSize(){
      if ( preferredSize == null )
	      calculateSize();
      return preferredSize;
   }

   public void setBorderStyle(int style){
      Border pbBorder = null;
		Border panelBorder = null;

      // A style outside the four constants leaves both borders null. The guard below then skips
      // the update, and the previous style stays in effect.
      switch ( style ){
         case BORDER_NONE:
            pbBorder = BorderFactory.createEmptyBorder();
				panelBorder = BorderFactory.createLoweredBevelBorder();
            break;
         case BORDER_LINE:
            pbBorder = BorderFactory.createLineBorder( Color.darkGray );
				panelBorder = BorderFactory.createEmptyBorder();
            break;
         case BORDER_ETCHED:
            pbBorder = BorderFactory.createEtchedBorder();
				panelBorder = BorderFactory.createRaisedBevelBorder();
            break;
         case BORDER_LOWERED:
            pbBorder = BorderFactory.createLoweredBevelBorder();
				panelBorder = BorderFactory.createRaisedBevelBorder();
            break;
      }
      if( pbBorder != null ){
			setBorder( panelBorder );
         borderStyle = style;
         progressBar.setBorder( pbBorder );
         for( int i=0; i<labels.length; i++ )
            labels[i].setBorder( pbBorder );
      }
   }

   public int getBorderStyle(){
      return borderStyle;
   }

   public JLabel[] getJLabels(){
      return labels;
   }

   public String getMessage( int id ){
      return labels[id].getText();
   }

   public JProgressBar getProgressBar(){
      return progressBar;
   }

   public void setMessage( int id, String message ){
		// Dropping the cached size makes the next getPreferredSize recompute it from the new text.
		// The id must be 0 to 4, or the array access throws ArrayIndexOutOfBoundsException.
		preferredSize =null;
		labels[id].setText(message);
		labels[id].repaint();
   }

   public void clearMessages(){
      for(int i=0;i<NUMBER_OF_LABELS; i++){
         setMessage( i, INITIAL_MSG );
		}
   }
}
