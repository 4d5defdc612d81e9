/*
 * Holds two package-wide colours; Color(int) uses only the low 24 RGB bits.
 */
package edu.gartadex.touch;

import java.awt.Color;

/**
 * <p>Title: 项目常量类</p>
 */
class CONSTANTS {
    static Color background = new Color(0xff000063);
    static Color foreground = new Color(0xff969600);  
}
