package com.allevia.plantops.print;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.geom.Rectangle2D;
import java.awt.Graphics2D;
import java.io.Serializable;

/**
 * Draws a bar code with its text underneath.
 * Supported types: CODE39 (0), EAN13 (1), UPCA (2) and EAN8 (3).
 * Sizes are given in centimetres and drawn at 72 pixels (points) per inch; a size of 0 or less
 * takes the default. For the EAN/UPC types a missing check digit is always appended; the check
 * character setting only applies to Code 39 (modulo 43).
 * The guard bar values are module indexes: the left guard ends at leftGuardBar, the centre
 * guard runs from centerGuardBarStart to centerGuardBarEnd and the right guard starts at
 * rightGuardBar. If all are 0 the standard guards of the type are used.
 *
 */

public class BarCode
implements Serializable
{
  public static final int CODE39 = 0;
  public static final int EAN13  = 1;
  public static final int UPCA   = 2;
  public static final int EAN8   = 3;

  /**
   * 72 points per inch over 2.54 cm per inch is about 28.35 points per cm, so the default narrow
   * bar of 0.033 cm is about 0.94 points.
   */
  private static final double POINTS_PER_CM = 72.0 / 2.54;
  private static final double DEFAULT_NARROW_CM = 0.033;
  private static final double DEFAULT_HEIGHT_CM = 1.5;

  /** Code 39 characters and their patterns: 5 bars and 4 spaces, n narrow, w wide. */
  private static final String CODE39_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%";
  private static final String[] CODE39_PATTERNS =
  {
    "nnnwwnwnn", "wnnwnnnnw", "nnwwnnnnw", "wnwwnnnnn", "nnnwwnnnw",
    "wnnwwnnnn", "nnwwwnnnn", "nnnwnnwnw", "wnnwnnwnn", "nnwwnnwnn",
    "wnnnnwnnw", "nnwnnwnnw", "wnwnnwnnn", "nnnnwwnnw", "wnnnwwnnn",
    "nnwnwwnnn", "nnnnnwwnw", "wnnnnwwnn", "nnwnnwwnn", "nnnnwwwnn",
    "wnnnnnnww", "nnwnnnnww", "wnwnnnnwn", "nnnnwnnww", "wnnnwnnwn",
    "nnwnwnnwn", "nnnnnnwww", "wnnnnnwwn", "nnwnnnwwn", "nnnnwnwwn",
    "wwnnnnnnw", "nwwnnnnnw", "wwwnnnnnn", "nwnnwnnnw", "wwnnwnnnn",
    "nwwnwnnnn", "nwnnnnwnw", "wwnnnnwnn", "nwwnnnwnn", "nwnwnwnnn",
    "nwnwnnnwn", "nwnnnwnwn", "nnnwnwnwn"
  };
  private static final String CODE39_START_STOP = "nwnnwnwnn";

  /** EAN left-hand odd parity (L) digit patterns; 1 is a bar module. */
  private static final String[] EAN_L =
  {
    "0001101", "0011001", "0010011", "0111101", "0100011",
    "0110001", "0101111", "0111011", "0110111", "0001011"
  };
  /** EAN-13 parity of the six left digits by leading digit: L odd, G even. */
  private static final String[] EAN13_PARITY =
  {
    "LLLLLL", "LLGLGG", "LLGGLG", "LLGGGL", "LGLLGG",
    "LGGLLG", "LGGGLL", "LGLGLG", "LGLGGL", "LGGLGL"
  };

  private int     barType             = CODE39;
  private String  code                = "";
  private boolean checkCharacter      = true;
  private int     leftGuardBar        = 0;
  private int     centerGuardBarStart = 0;
  private int     centerGuardBarEnd   = 0;
  private int     rightGuardBar       = 0;
  private boolean guardBars           = true;
  private Color   backColor           = Color.white;
  private double  narrowBarCM         = DEFAULT_NARROW_CM;
  private double  widthBarCM          = DEFAULT_NARROW_CM * 2.5;
  private double  barHeightCM         = DEFAULT_HEIGHT_CM;
  private Font    textFont            = new Font("Arial", Font.PLAIN, 11);
  private Color   fontColor           = Color.black;
  private Color   barColor            = Color.black;
  private int     leftMarginPixels    = 0;
  private int     topMarginPixels     = 0;


  public void setBarType(int barType) { this.barType = barType; }
  public void setCode(String code) { this.code = code == null ? "" : code; }
  public void setCheckCharacter(boolean check) { checkCharacter = check; }
  public void setLeftGuardBar(int module) { leftGuardBar = module; }
  public void setCenterGuardBarStart(int module) { centerGuardBarStart = module; }
  public void setCenterGuardBarEnd(int module) { centerGuardBarEnd = module; }
  public void setRightGuardBar(int module) { rightGuardBar = module; }
  public void setGuardBars(boolean guardBars) { this.guardBars = guardBars; }
  public void setBackColor(Color col) { backColor = col; }
  public void setNarrowBarCM(double cm) { narrowBarCM = cm; }
  public void setWidthBarCM(double cm) { widthBarCM = cm; }
  public void setBarHeightCM(double cm) { barHeightCM = cm; }
  public void setTextFont(Font font) { if (font != null) textFont = font; }
  public void setFontColor(Color col) { fontColor = col; }
  public void setBarColor(Color col) { barColor = col; }
  public void setLeftMarginPixels(int pixels) { leftMarginPixels = pixels; }
  public void setTopMarginPixels(int pixels) { topMarginPixels = pixels; }


  /**
   * Draw the bar code with its top left corner at the margins.
   */
  public void paint(Graphics g)
  {
    Graphics2D g2d = (Graphics2D) g;
    double narrow = (narrowBarCM > 0 ? narrowBarCM : DEFAULT_NARROW_CM) * POINTS_PER_CM;
    // A wide width of 0 or less follows the narrow width in use, at 2.5 times.
    double wide = widthBarCM > 0 ? widthBarCM * POINTS_PER_CM : narrow * 2.5;
    double barHeight = (barHeightCM > 0 ? barHeightCM : DEFAULT_HEIGHT_CM) * POINTS_PER_CM;

    // EAN/UPC are drawn module by module; Code 39 as narrow/wide elements.
    String digits = null;
    String modules = null;
    String text = code;
    int[] guards = null;
    double[] widths;
    boolean[] isGuard;

    if (barType == CODE39)
    {
      // Code 39 has only upper-case letters, and the shown text is upper-cased to match.
      text = code.toUpperCase();
      String pattern = code39Pattern(text);
      widths = new double[pattern.length()];
      isGuard = new boolean[pattern.length()];
      // Elements alternate bar and space starting with a bar; wide applies only to Code 39.
      for (int i = 0; i < pattern.length(); i++)
        widths[i] = pattern.charAt(i) == 'w' ? wide : narrow;
    }
    else
    {
      digits = eanDigits();
      // An invalid code gives no modules: nothing but the raw code is drawn, centred on the left
      // margin.
      modules = digits == null ? "" : eanModules(digits);
      if (digits != null)
        text = barType == UPCA ? digits.substring(1) : digits;
      guards = guardModules();
      // Run-length encode the modules into alternating bar/space widths.
      int runs = 0;
      for (int i = 0; i < modules.length(); i++)
        if (i == 0 || modules.charAt(i) != modules.charAt(i - 1))
          runs++;
      widths = new double[runs];
      isGuard = new boolean[runs];
      int r = -1;
      for (int i = 0; i < modules.length(); i++)
      {
        if (i == 0 || modules.charAt(i) != modules.charAt(i - 1))
        {
          r++;
          // A run counts as guard when its first module lies in a guard.
          isGuard[r] = guardBars && inGuard(i, guards);
        }
        // Each EAN/UPC module is one narrow width; a run of n modules is n narrow widths.
        widths[r] += narrow;
      }
    }

    double total = 0;
    for (int i = 0; i < widths.length; i++)
      total += widths[i];

    FontMetrics fm = g2d.getFontMetrics(textFont);
    double x0 = leftMarginPixels;
    double y0 = topMarginPixels;
    // Guard bars reach half the text ascent down into the text line.
    double guardExtra = fm.getAscent() / 2.0;

    Color oldColor = g2d.getColor();
    Font oldFont = g2d.getFont();

    if (backColor != null)
    {
      g2d.setColor(backColor);
      // The background covers the bars plus one text line.
      g2d.fill(new Rectangle2D.Double(x0, y0, total, barHeight + fm.getHeight()));
    }

    // Elements alternate bar, space, bar ... starting with a bar.
    g2d.setColor(barColor);
    double x = x0;
    for (int i = 0; i < widths.length; i++)
    {
      if (i % 2 == 0)
        g2d.fill(new Rectangle2D.Double(x, y0, widths[i], isGuard[i] ? barHeight + guardExtra : barHeight));
      x += widths[i];
    }

    g2d.setColor(fontColor);
    g2d.setFont(textFont);
    float baseline = (float) (y0 + barHeight + fm.getAscent());
    // With guard bars off the text is centred under all the bars instead of split into groups.
    if (digits != null && guardBars && widths.length > 0)
    {
      // Digit groups between the guards; the EAN-13 leading digit left of the bars.
      int split = text.length() / 2;
      String left = text.substring(0, split);
      String right = text.substring(split);
      if (barType == EAN13)
      {
        // The EAN-13 leading digit sits one narrow module left of the bars, outside the
        // background.
        g2d.drawString(text.substring(0, 1), (float) (x0 - fm.stringWidth(text.substring(0, 1)) - narrow), baseline);
        left = text.substring(1, 7);
        right = text.substring(7);
      }
      // guards[0] ends the left guard, guards[1] starts the centre; guards[2] ends the centre,
      // guards[3] starts the right guard.
      drawCentered(g2d, fm, left, x0 + guards[0] * narrow, x0 + guards[1] * narrow, baseline);
      drawCentered(g2d, fm, right, x0 + guards[2] * narrow, x0 + guards[3] * narrow, baseline);
    }
    else
    {
      drawCentered(g2d, fm, text, x0, x0 + total, baseline);
    }

    // Font and colour are restored for whatever draws next.
    g2d.setFont(oldFont);
    g2d.setColor(oldColor);
  }


  private static void drawCentered(Graphics2D g2d, FontMetrics fm, String s, double from, double to, float baseline)
  {
    g2d.drawString(s, (float) (from + (to - from - fm.stringWidth(s)) / 2), baseline);
  }


  /**
   * Narrow/wide elements of the Code 39 text between start and stop characters, with a narrow
   * gap after each character. Unsupported characters are left out.
   */
  private String code39Pattern(String text)
  {
    // Start character followed by a narrow gap.
    StringBuffer pattern = new StringBuffer(CODE39_START_STOP).append('n');
    int sum = 0;
    for (int i = 0; i < text.length(); i++)
    {
      int idx = CODE39_CHARS.indexOf(text.charAt(i));
      // Skipped characters add nothing to the check sum.
      if (idx < 0)
        continue;
      // The check character is the character index sum modulo 43: "AB" gives 10 + 11 = 21.
      sum += idx;
      pattern.append(CODE39_PATTERNS[idx]).append('n');
    }
    if (checkCharacter)
      pattern.append(CODE39_PATTERNS[sum % 43]).append('n');
    // The stop pattern gets no trailing gap, so the last element is a bar.
    return pattern.append(CODE39_START_STOP).toString();
  }


  /**
   * The full digits to encode (13 for EAN-13 and UPC-A, a UPC-A getting a leading 0, 8 for
   * EAN-8) with the check digit appended if missing; null if the code does not fit the type.
   */
  private String eanDigits()
  {
    int length = barType == EAN8 ? 8 : (barType == UPCA ? 12 : 13);
    // Surrounding whitespace is ignored; any other non-digit makes the code invalid.
    String s = code.trim();
    if (!s.matches("[0-9]*"))
      return null;
    // Only a code exactly one digit short gets a computed check digit; a supplied check digit is
    // not verified.
    if (s.length() == length - 1)
      s = s + checkDigit(s);
    if (s.length() != length)
      return null;
    return barType == UPCA ? "0" + s : s;
  }


  /**
   * EAN/UPC check digit: weights 3 and 1 from the rightmost digit.
   */
  private static int checkDigit(String s)
  {
    int sum = 0;
    for (int i = 0; i < s.length(); i++)
    {
      // Weight 3 starts at the rightmost data digit: "12" gives 2*3 + 1 = 7 and check digit 3; the
      // outer % 10 turns 10 into 0.
      int d = s.charAt(s.length() - 1 - i) - '0';
      sum += (i % 2 == 0) ? d * 3 : d;
    }
    return (10 - sum % 10) % 10;
  }


  /**
   * Module string of the EAN-13 (also UPC-A) or EAN-8 digits, guards included.
   */
  private String eanModules(String digits)
  {
    // Guards 101, 01010 and 101 give 3 + 42 + 5 + 42 + 3 = 95 modules for EAN-13 and 3 + 28 + 5 +
    // 28 + 3 = 67 for EAN-8.
    StringBuffer m = new StringBuffer("101");
    if (barType == EAN8)
    {
      for (int i = 0; i < 4; i++)
        m.append(EAN_L[digits.charAt(i) - '0']);
      m.append("01010");
      for (int i = 4; i < 8; i++)
        m.append(invert(EAN_L[digits.charAt(i) - '0']));
    }
    else
    {
      // The leading digit is not drawn as bars; it only selects the parity of the next six.
      String parity = EAN13_PARITY[digits.charAt(0) - '0'];
      for (int i = 1; i < 7; i++)
      {
        String l = EAN_L[digits.charAt(i) - '0'];
        // G codes are the R codes reversed.
        m.append(parity.charAt(i - 1) == 'L' ? l : new StringBuffer(invert(l)).reverse().toString());
      }
      m.append("01010");
      for (int i = 7; i < 13; i++)
        m.append(invert(EAN_L[digits.charAt(i) - '0']));
    }
    return m.append("101").toString();
  }


  private static String invert(String modules)
  {
    StringBuffer ret = new StringBuffer();
    for (int i = 0; i < modules.length(); i++)
      ret.append(modules.charAt(i) == '1' ? '0' : '1');
    return ret.toString();
  }


  /**
   * Guard module bounds: end of left guard, centre start, centre end, start of right guard.
   */
  private int[] guardModules()
  {
    // Any nonzero custom value replaces all four defaults, so unset ones stay 0.
    if (leftGuardBar != 0 || centerGuardBarStart != 0 || centerGuardBarEnd != 0 || rightGuardBar != 0)
      return new int[] { leftGuardBar, centerGuardBarStart, centerGuardBarEnd, rightGuardBar };
    if (barType == EAN8)
      return new int[] { 3, 31, 36, 64 };
    return new int[] { 3, 45, 50, 92 };
  }


  private static boolean inGuard(int module, int[] guards)
  {
    // guards[0] and guards[2] are exclusive ends, guards[1] and guards[3] inclusive starts.
    return module < guards[0]
        || (module >= guards[1] && module < guards[2])
        || module >= guards[3];
  }
}
