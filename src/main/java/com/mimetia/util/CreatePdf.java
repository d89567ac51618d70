/*
 * Builds an air duct leakage summary PDF with iText from JSON data, in two calls that must come in
 * order. openDocument creates the file and page, opens the document and writes the header.
 * addContent then writes the entry tables and the footer, and closes the document. The header step
 * stores the unit and the performer name in fields that the footer reads later. The table step
 * adds each row's allowable leak to a running BigDecimal total, which the footer prints.
 */
package com.mimetia.util;

import android.util.Log;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the open iText document between the two calls, so an instance serves one report at a time;
 * calling addContent before openDocument finds document null.
 */
public class CreatePdf implements Serializable {

	private static final long serialVersionUID = 2045446099155858407L;

	/**
	 * File handle for the output path, returned by addContent; the bytes go through the
	 * FileOutputStream the writer opens, not through this object.
	 */
	File pdfFile = null;
	Document document = null;

	/**
	 * Unit name read from the header JSON; exactly "English" selects cfm and inch-water wording in
	 * the footer, any other value selects lps and pascal wording.
	 */
	private String checkUnit;
	/**
	 * Name printed in the footer's Performed By cell, set while the header is written.
	 */
	private String performedBy;

	private static final String TAG = "CreatePdf";

	/**
	 * Running sum of allowable leak across all pages: reset to zero for the first page in
	 * addContent, grown by createTable and rounded in addFooter.
	 */
	private BigDecimal totalAllowableLeakage;

	/**
	 * Makes a square page of 1000 by 1000 points, where iText points are 1/72 inch. The margins
	 * are 36, 72, 108 and 180 points, in the left, right, top, bottom order of the Document
	 * constructor. Each call returns a new Document.
	 */
	public static final Document getPdfDocumentFullSize() {
		Rectangle rectangle = new Rectangle(1000, 1000);

		return new Document(rectangle, 36, 72, 108, 180);
	}

	/**
	 * Creates a new PDF document, opens it (ready for writing by next method)
	 * and writes the header data
	 * 
	 * @param pdfFilePath
	 * @throws FileNotFoundException
	 * @throws DocumentException
	 * @throws JSONException
	 */
	public void openDocument(String pdfFilePath, JSONObject jsonObject)
			throws FileNotFoundException, DocumentException, JSONException {

		Log.d(TAG, "Inside openDocument");

		pdfFile = new File(pdfFilePath);
		document = getPdfDocumentFullSize();

		// The writer must be attached before open() so that content added later reaches the file
		// stream; that stream stays open until document.close() in addContent.
		PdfWriter.getInstance(document, new FileOutputStream(pdfFilePath));

		if (!document.isOpen())
			document.open();

		// call function to create the PDF header data
		createHeaderParagraph(document, jsonObject);
	}

	/**
	 * Called after openDocument method, this method writes the entry tables
	 * (six entries per page) followed by the footer and closes the document
	 * 
	 * @return File containing new PDF
	 */
	public File addContent(JSONArray jsonarray) {

		try {
			List<JSONObject> alist = new ArrayList<JSONObject>();
			List<JSONObject> tempList = null;

			int startCount = 0;
			// If the document is not open, nothing is written, nothing is closed and the file
			// handle is still returned.
			if (document.isOpen()) {

				// creating table
				JSONArray jsonarr = jsonarray.getJSONObject(0).getJSONArray(
						"body");

				// Only the "body" array of the first element of jsonarray is read; its entries are
				// copied in order into alist, and a non-object entry throws JSONException into the
				// catch below.
				for (int i = 0; i < jsonarr.length(); i++) {
					alist.add(jsonarr.getJSONObject(i));
				}

				// endCount is the exclusive end index of the current page's slice, advanced by six
				// per page, while startCount is its start.
				int endCount = 6;

				int pageno = 1;

				// Integer division happens before the float conversion. With 13 entries this gives
				// 2: pages take 0-6 and 6-12 in the if branch, then 12-13 in the else branch with
				// the footer. With 12 entries the second page fails 12 > 12 and takes the else
				// branch. With no entries, one empty table and the footer are written.
				float totalnPages = alist.size() / endCount;

				for (float i = 0.0f; i <= totalnPages; i++) {
					Log.d(TAG, "In loop : " + i);
					// True when entries remain beyond this page's six, so this page is full and
					// another page follows.
					if (alist.size() > endCount) {
						// Reset only for the first page, so the total keeps accumulating across
						// later pages.
						if (startCount == 0) {

							totalAllowableLeakage = new BigDecimal(0);
						}
						Log.d(TAG, "yes block");
						// subList is a view on alist, read at once by createTable.
						tempList = alist.subList(startCount, endCount);
						startCount = endCount;
						endCount += 6;
						Log.d(TAG, "new list create to store first 6 items");
						Paragraph tableParagraph = new Paragraph();
						createTable(document, tableParagraph, tempList);
						Log.d(TAG, "" + pageno);
						// Each full page of six ends with a page break, and the next page starts
						// with a blank line.
						document.newPage();
						pageno += 1;
						Log.d(TAG, "" + document.getPageNumber());
						document.add(Chunk.NEWLINE);
						Log.d(TAG, "Inside sectionList.size()---------------"
								+ alist.size());

						Log.d(TAG, "Inside sectionList.size()---------------"
								+ alist.size());

					} else {
						Log.d(TAG, "no block");
						if (startCount == 0) {
							totalAllowableLeakage = new BigDecimal(0);
						}
						// Takes whatever remains: one to six entries, or none when the body was
						// empty.
						tempList = alist.subList(startCount, alist.size());

						Paragraph tableParagraph = new Paragraph();
						createTable(document, tableParagraph, tempList);
						document.add(Chunk.NEWLINE);
						// The footer follows only the last table and flows onto a new page if it
						// does not fit.
						addFooter(document);
						break;
					}
				}

				// close the PDF document
				document.close();
			}

		} catch (Exception e) {
			// On any exception the stack trace is printed, the document is closed and its partial
			// file deleted, so no report exists at pdfFile. If openDocument never ran, document is
			// null and the result is null.
			e.printStackTrace();
			if (document != null) {
				document.close();
				pdfFile.delete();
			}
		}
		// On success this file holds the finished, closed PDF.
		return pdfFile;
	}

	/**
	 * Adds the table paragraph object to the document
	 * 
	 * @param document
	 * @param tableParagraph
	 */
	private void createTable(Document document, Paragraph tableParagraph,
			List<JSONObject> entryList) throws JSONException {

		// Holds the last row's parsed value, used only by the log after the loop.
		String allowableLeak = "0";
		Font font = new Font(Font.FontFamily.TIMES_ROMAN, 12);
		// Eight relative column widths; each row fills them as 1+2+1+1+1+1+1 cells, with
		// dimensions spanning the second and third columns.
		PdfPTable table = new PdfPTable(new float[] { 0.7f, 1.0f, 0.7f, 0.7f,
				1.5f, 1.0f, 1.0f, 1.5f });

		table.setWidthPercentage(ConstantUtility.PdfReport.TABLE_WIDTH);

		insertCellHeading(table, ConstantUtility.PdfReport.HEADINGS[0], Element.ALIGN_CENTER,
				ConstantUtility.PdfReport.TABLE_COL_SPAN_SINGLE, ConstantUtility.PdfReport.LABEL_FONT);
		insertCellHeading(table, ConstantUtility.PdfReport.HEADINGS[1], Element.ALIGN_CENTER,
				ConstantUtility.PdfReport.TABLE_COL_SPAN_DOUBLE, ConstantUtility.PdfReport.LABEL_FONT);
		insertCellHeading(table, ConstantUtility.PdfReport.HEADINGS[2], Element.ALIGN_CENTER,
				ConstantUtility.PdfReport.TABLE_COL_SPAN_SINGLE, ConstantUtility.PdfReport.LABEL_FONT);
		insertCellHeading(table, ConstantUtility.PdfReport.HEADINGS[3], Element.ALIGN_CENTER,
				ConstantUtility.PdfReport.TABLE_COL_SPAN_SINGLE, ConstantUtility.PdfReport.LABEL_FONT);
		insertCellHeading(table, ConstantUtility.PdfReport.HEADINGS[4], Element.ALIGN_CENTER,
				ConstantUtility.PdfReport.TABLE_COL_SPAN_SINGLE, ConstantUtility.PdfReport.LABEL_FONT);
		insertCellHeading(table, ConstantUtility.PdfReport.HEADINGS[5], Element.ALIGN_CENTER,
				ConstantUtility.PdfReport.TABLE_COL_SPAN_SINGLE, ConstantUtility.PdfReport.LABEL_FONT);
		insertCellHeading(table, ConstantUtility.PdfReport.HEADINGS[6], Element.ALIGN_CENTER,
				ConstantUtility.PdfReport.TABLE_COL_SPAN_SINGLE, ConstantUtility.PdfReport.LABEL_FONT);

		// Marks the first row as the header, which iText repeats at the top of any page the table
		// spills onto.
		table.setHeaderRows(1);

		JSONObject entryObj;
		for (int i = 0; i < entryList.size(); i++) {

			entryObj = entryList.get(i);

			// Each getString throws JSONException if its key is missing, which ends the whole
			// report through the catch in addContent.
			insertCell(table, entryObj.getString("ductShape"),
					Element.ALIGN_CENTER,
					Element.ALIGN_MIDDLE, 1, font);
			insertCell(table, entryObj.getString("dimensions"),
					Element.ALIGN_CENTER,
					Element.ALIGN_MIDDLE, 2, font);
			insertCell(table, entryObj.getString("ductLength"),
					Element.ALIGN_CENTER,
					Element.ALIGN_MIDDLE, 1, font);
			insertCell(table, entryObj.getString("surfaceArea"),
					Element.ALIGN_CENTER,
					Element.ALIGN_MIDDLE, 1, font);
			insertCell(table, entryObj.getString("leakageClass"),
					Element.ALIGN_CENTER,
					Element.ALIGN_MIDDLE, 1, font);
			insertCell(table, entryObj.getString("leakFactor"),
					Element.ALIGN_CENTER,
					Element.ALIGN_MIDDLE, 1, font);
			insertCell(table, entryObj.getString("allowableLeak"),
					Element.ALIGN_CENTER,
					Element.ALIGN_MIDDLE, 1, font);

			// the allowable leak value may carry a unit after a space
			allowableLeak = entryObj.getString("allowableLeak");
			if (allowableLeak.indexOf(" ") != -1) {

				allowableLeak = allowableLeak.substring(0, allowableLeak.indexOf(" "));
			}

			Log.d(TAG, "allowableLeak:-------------------------------" + allowableLeak);

			// For example "3.25 cfm" becomes "3.25". A non-numeric value throws
			// NumberFormatException which, like a missing key, ends in the catch of addContent.
			// This relies on addContent setting the total before the first call; otherwise the
			// total is null.
			totalAllowableLeakage = totalAllowableLeakage.add(new BigDecimal(allowableLeak));
			Log.d(TAG, "totalAllowableLeakage:-------------------------------"
					+ totalAllowableLeakage);

		}
		Log.d(TAG, "totalAllowableLeakageLast:-------------------------------"
				+ totalAllowableLeakage);
		Log.d(TAG, "allowableLeakLast:-------------------------------" + allowableLeak);

		tableParagraph.add(table);

		// A DocumentException here is printed and swallowed, so that table is missing but the
		// total still includes its rows and the report continues.
		try {
			document.add(tableParagraph);
		} catch (DocumentException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds the footer section
	 * 
	 * @param document
	 * @throws DocumentException
	 */
	private void addFooter(Document document) throws DocumentException {

		Paragraph footerTableParagraph = new Paragraph();

		Paragraph paragraph = new Paragraph();

		// Rounds the total to two places, half up; for example 3.25 + 4.125 = 7.375 becomes 7.38.
		// The field keeps this rounded value.
		totalAllowableLeakage = totalAllowableLeakage.setScale(2,
				BigDecimal.ROUND_HALF_UP);

		Log.d(TAG, "TotalAllowableLeakage with doubleValue ================>> "
				+ String.valueOf(totalAllowableLeakage.doubleValue()));

		// Footer cells are placed left to right and row by row across the columns of
		// COLUMN_WIDTHS_FOOTER, with borderless blank cells filling the positions between label
		// and value pairs.
		PdfPTable table = new PdfPTable(ConstantUtility.PdfReport.COLUMN_WIDTHS_FOOTER);
		table.setWidthPercentage(ConstantUtility.PdfReport.TABLE_WIDTH_FOOTER);
		table.setSpacingBefore(0f);
		table.setSpacingAfter(0f);

		insertCellFooter(table, "Leakage Test Equipment ID : ", Element.ALIGN_LEFT,
				1, ConstantUtility.PdfReport.LABEL_FONT);

		insertCellFooterEmpty(table, " ", Element.ALIGN_LEFT, 1, ConstantUtility.PdfReport.LABEL_FONT);

		insertCellFooter(table, "Total Allowable Leakage : ",
				Element.ALIGN_LEFT, 1, ConstantUtility.PdfReport.LABEL_FONT);

		// doubleValue drops trailing zeros, so a rounded total of 12.50 prints as 12.5 followed by
		// the unit.
		if (checkUnit.equals("English")) {

			insertCellFooterValues(table,
					String.valueOf(totalAllowableLeakage.doubleValue()) + " cfm\n",
					Element.ALIGN_CENTER, 1, ConstantUtility.PdfReport.LABEL_FONT_VALUES);

		} else {
			insertCellFooterValues(table,
					String.valueOf(totalAllowableLeakage.doubleValue()) + " lps\n",
					Element.ALIGN_CENTER, 1, ConstantUtility.PdfReport.LABEL_FONT_VALUES);
		}

		insertCellFooterEmpty(table, " ", Element.ALIGN_LEFT, 1, ConstantUtility.PdfReport.LABEL_FONT);

		insertCellFooterEmpty(table, " ", Element.ALIGN_LEFT, 1, ConstantUtility.PdfReport.LABEL_FONT);

		insertCellFooter(table, "Pressure Difference :", Element.ALIGN_LEFT, 1,
				ConstantUtility.PdfReport.LABEL_FONT);

		// Pressure Difference, Measured Leakage and Witnessed By get blank value cells, so these
		// lines stay empty in the PDF.
		insertCellFooterValues(table, " ", Element.ALIGN_CENTER, 1, ConstantUtility.PdfReport.LABEL_FONT_VALUES);

		insertCellFooterEmpty(table, " ", Element.ALIGN_LEFT, 1, ConstantUtility.PdfReport.LABEL_FONT);

		insertCellFooterEmpty(table, " ", Element.ALIGN_LEFT, 1, ConstantUtility.PdfReport.LABEL_FONT);

		insertCellFooter(table, "Measured Leakage : ", Element.ALIGN_LEFT, 1,
				ConstantUtility.PdfReport.LABEL_FONT);

		insertCellFooterValues(table, " ", Element.ALIGN_CENTER, 1, ConstantUtility.PdfReport.LABEL_FONT_VALUES);

		insertCellFooterEmpty(table, " ", Element.ALIGN_LEFT, 1, ConstantUtility.PdfReport.LABEL_FONT);

		insertCellFooterEmpty(table, " ", Element.ALIGN_LEFT, 1, ConstantUtility.PdfReport.LABEL_FONT);

		insertCellFooter(table, "Performed By :", Element.ALIGN_LEFT, 1,
				ConstantUtility.PdfReport.LABEL_FONT);

		// performedBy is set only by createHeaderParagraph, so openDocument must have run first.
		insertCellFooterValues(table, performedBy, Element.ALIGN_CENTER, 1, ConstantUtility.PdfReport.LABEL_FONT_VALUES);

		insertCellFooterEmpty(table, " ", Element.ALIGN_LEFT, 1, ConstantUtility.PdfReport.LABEL_FONT);

		insertCellFooterEmpty(table, " ", Element.ALIGN_LEFT, 1, ConstantUtility.PdfReport.LABEL_FONT);

		insertCellFooter(table, "Witnessed By :", Element.ALIGN_LEFT, 1,
				ConstantUtility.PdfReport.LABEL_FONT);

		insertCellFooterValues(table, " ", Element.ALIGN_CENTER, 1, ConstantUtility.PdfReport.LABEL_FONT_VALUES);

		insertCellFooterEmpty(table, " ", Element.ALIGN_LEFT, 1, ConstantUtility.PdfReport.LABEL_FONT);

		insertCellFooterEmpty(table, " ", Element.ALIGN_LEFT, 1, ConstantUtility.PdfReport.LABEL_FONT);

		insertCellFooter(table, "Date :", Element.ALIGN_LEFT, 1, ConstantUtility.PdfReport.LABEL_FONT);

		// The date of generation; the month abbreviation follows the device's default locale.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");

		insertCellFooterValues(table, sdf.format(new Date()), Element.ALIGN_CENTER, 1, ConstantUtility.PdfReport.LABEL_FONT_VALUES);

		footerTableParagraph.add(table);

		document.add(footerTableParagraph);
		// superscript "2" for the squared unit in the note
		Chunk squaredSuperscript = new Chunk("2");
		// Lifting the 2 by 5 points in the small font places it above the preceding ft or m.
		squaredSuperscript.setTextRise(5f);
		squaredSuperscript.setFont(ConstantUtility.PdfReport.small);

		// The note text matches the unit chosen for the total above.
		if (checkUnit.equals("English")) {

			paragraph.add(getLabelText("Note: Leakage Class is (cfm/100xft"));

			paragraph.add(squaredSuperscript);

			paragraph.add(getLabelText(" per in wg)"));

		} else {

			paragraph.add(getLabelText("Note: Leakage Class is (lps/m"));

			paragraph.add(squaredSuperscript);

			paragraph.add(getLabelText(" per Pa.)"));
		}

		document.add(paragraph);

	}

	/**
	 * Creates a chunk with the string given using the TABLE_TEXT_FONT
	 * 
	 * @param text
	 * @return
	 */
	private Element getValueText(String text) {
		// Used for the values on the header lines.
		Chunk chunk = new Chunk(text);
		chunk.setFont(ConstantUtility.PdfReport.TABLE_TEXT_FONT);
		return chunk;
	}

	/**
	 * Creates a chunk with the string given using the LABEL_FONT
	 * 
	 * @param text
	 * @return
	 */
	private Element getLabelText(String text) {
		// Used for the header labels and the footer note.
		Chunk chunk = new Chunk(text);
		chunk.setFont(ConstantUtility.PdfReport.LABEL_FONT);
		return chunk;
	}

	/**
	 * Inserts a bordered body cell
	 * 
	 * @param table
	 * @param text
	 * @param align_hori
	 * @param align_verticle
	 * @param colspan
	 * @param font
	 */
	private static void insertCell(PdfPTable table, String text, int align_hori,
			int align_verticle, int colspan, Font font) {

		// Text is trimmed for display, and the blank check below uses the same trim.
		PdfPCell cell = new PdfPCell(new Phrase(text.trim(), font));
		cell.setBorderWidth(1);
		cell.setHorizontalAlignment(align_hori);

		cell.setMinimumHeight(50f);

		cell.setVerticalAlignment(align_verticle);
		cell.setColspan(colspan);

		// A blank cell lowers its minimum height from 50 to 10 points; the row still takes the
		// height of its tallest cell.
		if (text.trim().equalsIgnoreCase("")) {
			cell.setMinimumHeight(10f);
		}
		table.addCell(cell);

	}

	/**
	 * Inserts a bordered heading cell with a light gray background
	 * 
	 * @param table
	 * @param text
	 * @param align
	 * @param colspan
	 * @param font
	 */
	private void insertCellHeading(PdfPTable table, String text, int align,
			int colspan, Font font) {

		// Built like insertCell, but with a fixed middle vertical alignment, a gray background and
		// a 40 point minimum height.
		PdfPCell cell = new PdfPCell(new Phrase(text.trim(), font));
		cell.setBorderWidth(1);
		cell.setHorizontalAlignment(align);

		cell.setMinimumHeight(40f);

		cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		cell.setColspan(colspan);

		cell.setBackgroundColor(BaseColor.LIGHT_GRAY);

		if (text.trim().equalsIgnoreCase("")) {
			cell.setMinimumHeight(10f);
		}
		table.addCell(cell);
	}

	/**
	 * Inserts a bordered footer label cell with a light gray background
	 * 
	 * @param table
	 * @param text
	 * @param align
	 * @param colspan
	 * @param font
	 */
	private void insertCellFooter(PdfPTable table, String text, int align,
			int colspan, Font font) {

		// The footer label cell has a gray background and a 20 point minimum height.
		PdfPCell cell = new PdfPCell(new Phrase(text.trim(), font));
		cell.setBorderWidth(1);
		cell.setHorizontalAlignment(align);
		cell.setMinimumHeight(20f);
		cell.setVerticalAlignment(Element.ALIGN_LEFT);
		cell.setBackgroundColor(BaseColor.LIGHT_GRAY);
		table.addCell(cell);
	}

	/**
	 * Inserts a bordered footer value cell
	 * 
	 * @param table
	 * @param text
	 * @param align
	 * @param colspan
	 * @param font
	 */
	private void insertCellFooterValues(PdfPTable table, String text,
			int align, int colspan, Font font) {

		// The footer value cell is bordered but has no background.
		PdfPCell cell = new PdfPCell(new Phrase(text.trim(), font));
		cell.setBorderWidth(1);
		cell.setHorizontalAlignment(align);
		cell.setMinimumHeight(20f);
		cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		table.addCell(cell);
	}

	/**
	 * Inserts cell without border
	 * 
	 * @param table
	 * @param text
	 * @param align
	 * @param colspan
	 * @param font
	 */
	private void insertCellFooterEmpty(PdfPTable table, String text, int align,
			int colspan, Font font) {

		PdfPCell cell = new PdfPCell(new Phrase(text.trim(), font));
		// A border width of zero hides the outline, so these cells act only as spacing in the
		// footer grid.
		cell.setBorderWidth(0);
		cell.setHorizontalAlignment(align);
		cell.setMinimumHeight(20f);
		cell.setVerticalAlignment(Element.ALIGN_LEFT);

		table.addCell(cell);
	}

	/**
	 * Creates Header with text
	 * 
	 * @param document
	 * @throws JSONException
	 */
	private void createHeaderParagraph(Document document, JSONObject jsonobj)
			throws JSONException {

		// Both fields are read first, so a missing KUnit or KPerformedBy throws JSONException
		// before anything is added and reaches the caller of openDocument.
		checkUnit = jsonobj.getString("KUnit");
		performedBy = jsonobj
				.getString("KPerformedBy");

		Paragraph heading = new Paragraph("Air Duct Leakage Summary",
				ConstantUtility.PdfReport.HEADING_FONT);

		Paragraph projectpara = new Paragraph();
		Paragraph system = new Paragraph();
		Paragraph ductpressure = new Paragraph();
		Paragraph pressure = new Paragraph();
		Paragraph unit = new Paragraph();

		// A DocumentException while adding is printed and ignored, which leaves the header partly
		// written; a JSONException from a missing key still propagates.
		try {
			heading.setAlignment(Paragraph.ALIGN_CENTER);
			document.add(Chunk.NEWLINE);
			document.add(Chunk.NEWLINE);
			document.add(heading);
			document.add(Chunk.NEWLINE);

			projectpara.setIndentationLeft(0f);
			// Trailing spaces in each label separate it from its value chunk on the same line.
			projectpara.add(getLabelText("Project Name :                           "));
			projectpara.add(getValueText(jsonobj.getString("KProjectName")));
			document.add(projectpara);

			system.setIndentationLeft(0f);
			system.add(getLabelText("System ID :                                 "));
			system.add(getValueText(jsonobj.getString("KSystemID")));
			document.add(system);

			ductpressure.setIndentationLeft(0f);
			ductpressure.add(getLabelText("Duct Construction Pressure : "));
			// Duct Construction Pressure is written with an empty value.
			ductpressure.add(getValueText(""));
			document.add(ductpressure);

			pressure.setIndentationLeft(0f);
			pressure.add(getLabelText("Specified Test Pressure :         "));
			pressure.add(getValueText(jsonobj.getString("KTestPressure")));
			document.add(pressure);

			unit.setIndentationLeft(0f);
			unit.add(getLabelText("Unit :                                           "));
			// The unit appears here exactly as given, the same string that addFooter compares with
			// English.
			unit.add(getValueText(jsonobj.getString("KUnit")));
			document.add(unit);

			document.add(Chunk.NEWLINE);
			document.add(Chunk.NEWLINE);

		} catch (DocumentException e) {
			e.printStackTrace();
		}

	}

}
