/*
 * Defines a constants interface that adds to the inherited style constants a table from lowercase
 * color names to java.awt.Color values, filled once when the interface is initialized. The table
 * is built by an instance initializer of an anonymous HashMap subclass, so every entry is in place
 * before any code can read the field. The key set of that same map is exposed as a second
 * constant. The accepted names and the color table therefore cannot drift apart: a name is
 * accepted exactly when it has an entry.
 */
package com.talvaria.stylesheet.productioncentresupport;

import com.talvaria.stylesheet.manager.GStyleConstants;

import java.awt.Color;
import java.util.HashMap;
import java.util.Set;

/**
 * Constants of the ProductionCentre style engine. The ProductionCentre UI accepts the full set of
 * named web colors (the .NET known colors) instead of the small GStyleConstants set.
 */
public interface ProductionCentreConstants extends GStyleConstants {

	/**
	 * Keys are lowercase, as ColorValue and the Validator look names up in lower case.
	 */
	public static final HashMap COLOR_NAMES = new HashMap() {{
		// Each Color(int) call reads its argument as 0xRRGGBB and makes an opaque color; for
		// example 0xF0F8FF gives red 240, green 248 and blue 255, with alpha 255.
		put("aliceblue", new Color(0xF0F8FF));
		put("antiquewhite", new Color(0xFAEBD7));
		put("aqua", new Color(0x00FFFF));
		put("aquamarine", new Color(0x7FFFD4));
		put("azure", new Color(0xF0FFFF));
		put("beige", new Color(0xF5F5DC));
		put("bisque", new Color(0xFFE4C4));
		put("black", new Color(0x000000));
		put("blanchedalmond", new Color(0xFFEBCD));
		put("blue", new Color(0x0000FF));
		put("blueviolet", new Color(0x8A2BE2));
		put("brown", new Color(0xA52A2A));
		put("burlywood", new Color(0xDEB887));
		put("cadetblue", new Color(0x5F9EA0));
		put("chartreuse", new Color(0x7FFF00));
		put("chocolate", new Color(0xD2691E));
		put("coral", new Color(0xFF7F50));
		put("cornflowerblue", new Color(0x6495ED));
		put("cornsilk", new Color(0xFFF8DC));
		put("crimson", new Color(0xDC143C));
		// cyan stores the same value as aqua, so two keys map to equal colors and the table is not
		// one-to-one from color back to name.
		put("cyan", new Color(0x00FFFF));
		put("darkblue", new Color(0x00008B));
		put("darkcyan", new Color(0x008B8B));
		put("darkgoldenrod", new Color(0xB8860B));
		// Only the spelling gray is present, here and in every other gray shade, so a lookup of a
		// name spelled with grey finds no entry.
		put("darkgray", new Color(0xA9A9A9));
		put("darkgreen", new Color(0x006400));
		put("darkkhaki", new Color(0xBDB76B));
		put("darkmagenta", new Color(0x8B008B));
		put("darkolivegreen", new Color(0x556B2F));
		put("darkorange", new Color(0xFF8C00));
		put("darkorchid", new Color(0x9932CC));
		put("darkred", new Color(0x8B0000));
		put("darksalmon", new Color(0xE9967A));
		put("darkseagreen", new Color(0x8FBC8F));
		put("darkslateblue", new Color(0x483D8B));
		put("darkslategray", new Color(0x2F4F4F));
		put("darkturquoise", new Color(0x00CED1));
		put("darkviolet", new Color(0x9400D3));
		put("deeppink", new Color(0xFF1493));
		put("deepskyblue", new Color(0x00BFFF));
		put("dimgray", new Color(0x696969));
		put("dodgerblue", new Color(0x1E90FF));
		put("firebrick", new Color(0xB22222));
		put("floralwhite", new Color(0xFFFAF0));
		put("forestgreen", new Color(0x228B22));
		put("fuchsia", new Color(0xFF00FF));
		put("gainsboro", new Color(0xDCDCDC));
		put("ghostwhite", new Color(0xF8F8FF));
		put("gold", new Color(0xFFD700));
		put("goldenrod", new Color(0xDAA520));
		// Worked values: gray is 0x808080, or 128 per channel, while darkgray is 0xA9A9A9, or 169
		// per channel, so darkgray is the lighter of the two.
		put("gray", new Color(0x808080));
		put("green", new Color(0x008000));
		put("greenyellow", new Color(0xADFF2F));
		put("honeydew", new Color(0xF0FFF0));
		put("hotpink", new Color(0xFF69B4));
		put("indianred", new Color(0xCD5C5C));
		put("indigo", new Color(0x4B0082));
		put("ivory", new Color(0xFFFFF0));
		put("khaki", new Color(0xF0E68C));
		put("lavender", new Color(0xE6E6FA));
		put("lavenderblush", new Color(0xFFF0F5));
		put("lawngreen", new Color(0x7CFC00));
		put("lemonchiffon", new Color(0xFFFACD));
		put("lightblue", new Color(0xADD8E6));
		put("lightcoral", new Color(0xF08080));
		put("lightcyan", new Color(0xE0FFFF));
		put("lightgoldenrodyellow", new Color(0xFAFAD2));
		put("lightgray", new Color(0xD3D3D3));
		put("lightgreen", new Color(0x90EE90));
		put("lightpink", new Color(0xFFB6C1));
		put("lightsalmon", new Color(0xFFA07A));
		put("lightseagreen", new Color(0x20B2AA));
		put("lightskyblue", new Color(0x87CEFA));
		put("lightslategray", new Color(0x778899));
		put("lightsteelblue", new Color(0xB0C4DE));
		put("lightyellow", new Color(0xFFFFE0));
		put("lime", new Color(0x00FF00));
		put("limegreen", new Color(0x32CD32));
		put("linen", new Color(0xFAF0E6));
		// magenta duplicates the value of fuchsia in the same way that cyan duplicates aqua.
		put("magenta", new Color(0xFF00FF));
		put("maroon", new Color(0x800000));
		put("mediumaquamarine", new Color(0x66CDAA));
		put("mediumblue", new Color(0x0000CD));
		put("mediumorchid", new Color(0xBA55D3));
		put("mediumpurple", new Color(0x9370DB));
		put("mediumseagreen", new Color(0x3CB371));
		put("mediumslateblue", new Color(0x7B68EE));
		put("mediumspringgreen", new Color(0x00FA9A));
		put("mediumturquoise", new Color(0x48D1CC));
		put("mediumvioletred", new Color(0xC71585));
		put("midnightblue", new Color(0x191970));
		put("mintcream", new Color(0xF5FFFA));
		put("mistyrose", new Color(0xFFE4E1));
		put("moccasin", new Color(0xFFE4B5));
		put("navajowhite", new Color(0xFFDEAD));
		put("navy", new Color(0x000080));
		put("oldlace", new Color(0xFDF5E6));
		put("olive", new Color(0x808000));
		put("olivedrab", new Color(0x6B8E23));
		put("orange", new Color(0xFFA500));
		put("orangered", new Color(0xFF4500));
		put("orchid", new Color(0xDA70D6));
		put("palegoldenrod", new Color(0xEEE8AA));
		put("palegreen", new Color(0x98FB98));
		put("paleturquoise", new Color(0xAFEEEE));
		put("palevioletred", new Color(0xDB7093));
		put("papayawhip", new Color(0xFFEFD5));
		put("peachpuff", new Color(0xFFDAB9));
		put("peru", new Color(0xCD853F));
		put("pink", new Color(0xFFC0CB));
		put("plum", new Color(0xDDA0DD));
		put("powderblue", new Color(0xB0E0E6));
		put("purple", new Color(0x800080));
		put("red", new Color(0xFF0000));
		put("rosybrown", new Color(0xBC8F8F));
		put("royalblue", new Color(0x4169E1));
		put("saddlebrown", new Color(0x8B4513));
		put("salmon", new Color(0xFA8072));
		put("sandybrown", new Color(0xF4A460));
		put("seagreen", new Color(0x2E8B57));
		put("seashell", new Color(0xFFF5EE));
		put("sienna", new Color(0xA0522D));
		put("silver", new Color(0xC0C0C0));
		put("skyblue", new Color(0x87CEEB));
		put("slateblue", new Color(0x6A5ACD));
		put("slategray", new Color(0x708090));
		put("snow", new Color(0xFFFAFA));
		put("springgreen", new Color(0x00FF7F));
		put("steelblue", new Color(0x4682B4));
		put("tan", new Color(0xD2B48C));
		put("teal", new Color(0x008080));
		put("thistle", new Color(0xD8BFD8));
		put("tomato", new Color(0xFF6347));
		put("turquoise", new Color(0x40E0D0));
		put("violet", new Color(0xEE82EE));
		put("wheat", new Color(0xF5DEB3));
		put("white", new Color(0xFFFFFF));
		put("whitesmoke", new Color(0xF5F5F5));
		put("yellow", new Color(0xFFFF00));
		put("yellowgreen", new Color(0x9ACD32));
		// The four-argument constructor sets alpha to 0, so this entry is fully transparent white;
		// every other entry uses Color(int) and is therefore opaque.
		put("transparent", new Color(255, 255, 255, 0));
	}};

	/**
	 * Registering this key set as a property's pattern marks the property as a color property.
	 */
	public static final Set COLORNAME_VALUE_PATTERN = ProductionCentreConstants.COLOR_NAMES.keySet();
}
