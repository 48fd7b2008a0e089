/*
 * Reads the base dimens_x.xml and dimens_y.xml under PATH, scales every dimen value by the target
 * screen size over the 750x1334 design base, and writes the results into one folder per
 * resolution. main calls genS for each listed size. genS runs gen for widths and then for heights
 * into the same folder, and gen passes the finished text to writeFile.
 */
package com.cyverel.mixiong.utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.math.BigDecimal;

/**
 * 生成dimens.xml 工具
 * 以 BASEWIDTH * BASEHEIGHT 的设计图为基准，按设备宽/高等比缩放 dimens_x.xml、dimens_y.xml 中的数值
 */

public class DimenTool {

    // 目录
    private static final String PATH = "F:/darelove/perject/git/DareLove/DareLove/app/src/main/res";

    /**
     * Widths scale by spWidth / BASEWIDTH and heights by spHeight / BASEHEIGHT, so 10 becomes 14.4
     * at width 1080 and about 14.39 at height 1920.
     */
    private static final int BASEWIDTH = 750;
    private static final int BASEHEIGHT = 1334;


    public static void main(String[] args) {
        genS(320,480);
        genS(480,800);
        genS(480,854);
        genS(540,888);
        genS(768, 1024);
        genS(720,1280);
        genS(768,1280);
        genS(750,1334);
        genS(800,1280);
        genS(1080,1812);
        genS(1080 ,1920);
        genS(1200,1920);
        genS(1440,2560);
        genS(1600 ,2560);
        genS(1800,2560);
        genS(1440,2880);
        genS(1536,2048);

    }

    /**
     * Create base resource size folder
     *
     * @param spWidth  屏幕像素宽度
     * @param spHeight 屏幕像素高度
     */
    public static void genS(int spWidth, int spHeight) {
        System.out.println("-------------generate values-" + spWidth + "x" + spHeight + "---------------");
        // Height comes before width in the folder name, so genS(1080, 1920) gives
        // "values-1920x1080", which is appended directly to PATH.
        String path = PATH + "values" + "-" + spHeight + "x" + spWidth;

        gen(true, BASEWIDTH, spWidth, path);
        gen(false, BASEHEIGHT, spHeight, path);
    }

    /**
     * 生成 dimens_x.xml、dimens_y.xml
     *
     * @param isX      是否为宽
     * @param baseSize 基础长/宽
     * @param spSize   设备长/宽
     * @param path     生成保存路径
     */
    public static void gen(boolean isX, int baseSize, int spSize, String path) {
        BufferedReader br = null;

        String line = "";
        StringBuilder sb = new StringBuilder();
        File file = (isX) ? new File(PATH + "values/" + "dimens_x.xml") : new File(PATH + "values/" + "dimens_y.xml");
        try {
            br = new BufferedReader(new FileReader(file));

            while ((line = br.readLine()) != null) {
                // Only lines with a closing dimen tag are rewritten, and each must hold one dimen
                // with a two-letter unit such as px or dp. A value that isn't a number throws
                // NumberFormatException, which the IOException handler below does not catch.
                if (line.contains("</dimen>")) {
                    // 提取"<dimen ...>"
                    String prefix = line.substring(0, line.indexOf(">") + 1);

                    // 提取两位单位及"</dimen>"
                    String suffix = line.substring(line.lastIndexOf("<") - 2);

                    // 提取其中中数字，包括小数点
                    double num = Double.parseDouble(line.substring(line.indexOf(">") + 1, line.indexOf("</dimen>") - 2));

                    // 缩放，四舍五入4加5入，保留2位小数
                    double numTemp = new BigDecimal(num * spSize / baseSize).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    System.out.println("-------------gen num * value/baseValue = " + num * spSize / baseSize  + ", numTemp = " + numTemp + "---------------");
                    sb.append(prefix);   // 添加"<dimen ...>"
                    sb.append(num * spSize / baseSize);  // 添加数字
                    sb.append(suffix);   // 添加单位及"</dimen>"
                    sb.append("\r\n"); // 添加换行
                } else {
                    // 非指定行，直接拷贝
                    sb.append(line);
                    sb.append("" +
                            "");
                }
            }

            br.close();
            System.out.println(sb);

            // generate file
            File saveFile = new File(path);
            // mkdirs also creates missing parent folders, so the output folder exists before
            // writeFile opens a file in it.
            if (!saveFile.exists()) {
                saveFile.mkdirs();
            }
            String name = (isX) ? "/dimens_x.xml" : "/dimens_y.xml";
            writeFile(path + name, sb.toString());
        } catch (IOException e) {
            // A missing base file lands here: the trace is printed, nothing is written for that
            // axis, and main goes on to the next call.
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 写文件
     *
     * @param path
     * @param content
     */
    public static void writeFile(String path, String content) {
        PrintWriter out = null;
        try {
            // FileWriter replaces any existing file, and println adds one line separator after the
            // content.
            out = new PrintWriter(new BufferedWriter(new FileWriter(path)));
            out.println(content);
        } catch (IOException e) {
            // If the file can't be opened, out stays null and nothing is written.
            e.printStackTrace();
        }
        if (out != null) {
            out.close();
        }
    }
}
