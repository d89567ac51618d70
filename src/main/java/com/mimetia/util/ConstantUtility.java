/*
 * Constants shared by the report and mail code, grouped by use. Mail holds property and key names.
 * PdfReport holds PDF layout settings: padded label texts, fonts, relative column widths, table
 * headings, tab-position chunks, and a factory for a large custom-size document. Format strings
 * and fonts are public statics read directly by other classes.
 */
package com.mimetia.util;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.draw.VerticalPositionMark;

public class ConstantUtility {
	//Value Formatting for the sheet --- two places after the decimal point.
	public static final String FORMAT="%.2f";

	/**
	 * An inner class; its String fields are compile-time constants, so they are read as
	 * ConstantUtility.Mail.NAME without an instance.
	 */
	public class Mail{
        public static final String SMTP_AUTH ="mail.smtp.auth";
        public static final String CONTENT ="contentType";
        public static final String SUBMITTER ="mail.smtp.submitter";
        public static final String SMTP_PORT ="mail.smtp.port";
        public static final String SMTP_HOST ="mail.smtp.host";
        public static final String AUTHOR ="authorization";
        public static final String HOST ="host";
        public static final String FROM ="from";
        public static final String SUBJECTPROJECT ="subjectProject";
        public static final String SUBJECTREPORT ="subjectReport";
        public static final String PROJECT_ID_SYMBOL ="xxxxxxx";
        public static final String PORT ="port";
    }


	public static class PdfReport {

    public static final String DIMENTION_UNIT_ENG = "ft";
    /**
     * Written with SimpleDateFormat letters: two-digit day, abbreviated month name, four-digit
     * year.
     */
    public static final String DATEFORMAT = "dd-MMM-yyyy";
    public static final String PDF_TITLE = "Air Duct Leakage Summary";
    /**
     * Trailing spaces pad each label so the value after it starts further along the line; padding
     * must be adjusted if a label's text changes.
     */
    public static final String PROJECT_NAME= "Project Name :                           ";
    public static final String UNIT= "Unit :                                           ";
    public static final String SYSTEM_ID="System ID :                                 ";
    public static final String TEST_PRESSURE= "Specified Test Pressure :         ";
    public static final String CONSTRUCTION_PRESSURE = "Duct Construction Pressure : ";
    public static final int PDF_TABLE_SIZE=14;
    public static final int TABLE_WIDTH = 100;
    public static final int TABLE_WIDTH_FOOTER = 100;
    public static final float INDENTATION= 480;
    public static final float TEXTLOWER= -6;
    public static final float TEXTRISE= 6;
    /**
     * iText Font objects have setters, so changing one of these shared instances changes it
     * everywhere it is used.
     */
    public static final Font HEADING_FONT = new Font(Font.FontFamily.HELVETICA, 18, Font.BOLD);
    public static final Font TABLE_TEXT_FONT = new Font(Font.FontFamily.HELVETICA, 11);
    public static final Font  TEXT_FONT = new Font (Font.FontFamily.HELVETICA, 12, Font.NORMAL, BaseColor.DARK_GRAY);
    public static final Font  LABEL_FONT = new Font (Font.FontFamily.HELVETICA, 12, Font.BOLD, BaseColor.DARK_GRAY);
    public static final Font  LABEL_FONT_VALUES = new Font (Font.FontFamily.TIMES_ROMAN, 12, Font.NORMAL, BaseColor.BLACK);

    public static final Font small = new Font(Font.FontFamily.HELVETICA, 8, Font.BOLD, BaseColor.DARK_GRAY);
    public static final Integer  TABLE_COL_SPAN_SINGLE= 1;
    public static final Integer  TABLE_COL_SPAN_DOUBLE= 2;

    //Set the width of columns in the table ---8 columns added
    public static final float []  COLUMN_WIDTHS = new float[] {1.5f,1f,1f,1f,1f,1.5f,1.5f,1.5f};
    /**
     * PdfPTable widths are relative: the footer sum is 4.3, so the second column gets 1.6/4.3,
     * about 37%, of the table width, and in COLUMN_WIDTHS (sum 10) the first column gets 15%.
     */
    public static final float []  COLUMN_WIDTHS_FOOTER = new float[] {0.9f,1.6f,1f,0.8f};
    public static final String[] HEADINGS = {"Shape", "Dimensions", "Duct Length", "Surface Area","Leakage Class","Leakage Factor","Allowable Leakage"};
    public static final Float START_POSITION = 0f;
    /**
     * An iText tab chunk: text after it starts at x = 480, the same value as INDENTATION, and
     * newline false keeps it on the current line.
     */
    public static final Chunk VERTICAL_CHUNK = new Chunk(new VerticalPositionMark(),480,false);
    public static final Element ZERO_HORIZONTAL_CHUNK = new Chunk(new VerticalPositionMark(), 0, true);
    /**
     * With newline true, if the line already extends past 480, the text after the chunk moves to a
     * new line instead.
     */
    public static final Element HORIZONTAL_CHUNK = new Chunk(new VerticalPositionMark(), 480, true);
    public static final Float[] UNDERLINE ={0.5F,-2f};
    public static final Font SMALLFONT = FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL);


    /*
     * @return new document with a custom page size
     */
    public static final Document getPdfDocumentFullSize(){
        // iText measures in points, so this page is 1000 by 1000 points; margins run left 36,
        // right 72, top 108, bottom 180, leaving 1000 - 36 - 72 = 892 points of width.
        Rectangle pagesize = new Rectangle(1000f, 1000f);
        return new Document(pagesize,36,72,108,180);
        }

}



}
