/*
 * Captures a screen-sized area from the top-left corner after a three-second pause and shows it in
 * a result window; main runs a single capture.
 */
package edu.gartadex.touch;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;

public class ScreenGrabber
{
  /*grab()函数负责获取桌面并作相应的显示，
    而main函数只负责创建grabber示例，并调用grab方法。
    */
    public void grab() {
        try {
            // Robot creation can throw, for example in a headless environment; any exception lands
            // in the catch below, which prints it and opens no window.
            Robot robot = new Robot();
            Toolkit toolkit = Toolkit.getDefaultToolkit();
            Dimension dimension = toolkit.getScreenSize();
            Rectangle r = new Rectangle(dimension);
            robot.delay(3000); // prevent the window itself be captured
            Image img = robot.createScreenCapture(r);
            if (img != null) {
            	//创建显示结果的窗口
            	new ShowOpResult("屏幕捕捉", "", img).run();
            }
        } catch (Exception e) {
            System.out.println("The Exception:" + e + "Occured.");
            System.out.println("Exception Message:" + e.getLocalizedMessage());
            e.printStackTrace();
        }
    }
    
    public static void main(String[] args) {
        new ScreenGrabber().grab();
    }
}
