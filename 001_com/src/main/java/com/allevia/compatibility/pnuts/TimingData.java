/*
 * Accumulates run statistics for one subroutine, or for one form control event handler, within a
 * session, and reports a list of them as an HTML table opened in a browser. Each instance starts
 * from a first duration, and addDuration folds in later ones, keeping the count, total, minimum
 * and maximum. The string getters divide these by 1000 and format them with three decimals.
 * displayResults sorts the list, builds the document with the ECS html classes and writes it to a
 * temporary file that is handed to BrowserControl.
 */
package com.allevia.compatibility.pnuts;

import com.allevia.compatibility.utility.NumberFormatter;
import com.allevia.plantops.utility.BrowserControl;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.apache.ecs.Doctype;
import org.apache.ecs.html.Body;
import org.apache.ecs.html.H1;
import org.apache.ecs.html.HR;
import org.apache.ecs.html.Head;
import org.apache.ecs.html.Html;
import org.apache.ecs.html.TD;
import org.apache.ecs.html.TR;
import org.apache.ecs.html.Table;
import org.apache.ecs.html.Title;

public class TimingData
{
   /**
    * These are alignment codes consumed by createCell. DECIMALS is the number of fractional digits
    * in every formatted time.
    */
   private static final int LEFT =0;
   private static final int CENTER =1;
   private static final int RIGHT =2;
   private static final int DECIMALS =3;
   private String controlName =null;
   /**
    * The count starts at one because each constructor records its first duration directly.
    */
   private int count =1;
   private String eventName =null;
   private String formName =null;
   private boolean isSubroutine =false;
   private long maxTime;
   private long minTime;
   private String sessionId =null;
   private String subroutineName =null;
   private long totalTime;
   
   /**
    * This constructor sets isSubroutine, so createHtml shows the subroutine name and leaves the
    * control and event columns blank.
    */
   public TimingData(String sessionId, String subroutineName, long time){
      this.sessionId =sessionId;
      this.subroutineName =subroutineName;
      isSubroutine =true;
      minTime =time;
      maxTime =time;
      totalTime =time;
   }
   
   public TimingData(String sessionId, String formName, String controlName, String eventName, long time){
      this.sessionId =sessionId;
      this.formName =formName;
      this.controlName =controlName;
      this.eventName =eventName;
      minTime =time;
      maxTime =time;
      totalTime =time;
   }
	
   /**
    * The constructor seeds the minimum and maximum with the first duration, so no sentinel start
    * values are needed.
    */
   public void addDuration(long time){
      count ++;
      totalTime +=time;
      minTime =Math.min(minTime,time);
      maxTime =Math.max(maxTime,time);
   }
	
   private String formatNumber(double d, int prec){
      // Rounds half up and pads with zeros to prec places, as NumberFormatter does.
      return NumberFormatter.formatNumber(d, prec);
   }
	
   public String getAverageString(){
      // Divides the scaled total by the count. For example, a total of 4500 over 3 calls gives 4.5
      // / 3 = 1.5, shown as 1.500.
      return formatNumber(((totalTime/1000.0)/(double) count),DECIMALS);
   }
	
   public String getControlName(){
      return controlName;
   }
	
   public int getCount(){
      return count;
   }
	
   public String getCountString(){
      return String.valueOf(count);
   }
	
   public String getEventName(){
      return eventName;
   }
	
   public String getFormName(){
      return formName;
   }
	
   public long getMaximum(){
      return maxTime;
   }
	
   public String getMaximumString(){
      // The minimum and maximum use the same scaling; for example, 1250 becomes 1.250.
      return formatNumber((maxTime/1000.0),DECIMALS);
   }
	
   public long getMinimum(){
      return minTime;
   }
	
   public String getMinimumString(){
      return formatNumber((minTime/1000.0),DECIMALS);
   }
	
   public String getSessionId(){
      return sessionId;
   }
	
   public String getSubroutineName(){
      return subroutineName;
   }
	
   public long getTotal(){
      return totalTime;
   }
	
   public String getTotalString(){
      return formatNumber((totalTime/1000.0),DECIMALS);
   }
	
   public boolean isSubroutine(){
      return isSubroutine;
   }
	
   public static void displayResults(ArrayList timingDataList){
      // Sorts the caller's list in place. Entries group by session id in ascending string order,
      // and within one session the largest total time comes first.
      Collections.sort(
         timingDataList,
         new Comparator(){
            public int compare(Object o1, Object o2){
               TimingData td1,td2;
               td1 =(TimingData)o1;
               td2 =(TimingData)o2;
               if(td1.getSessionId().equals(td2.getSessionId())){
                  if(td1.getTotal() < td2.getTotal()) return 1;
                  else if(td1.getTotal()==td2.getTotal()) return 0;
                  else return -1;
               }else{
                  return td1.getSessionId().compareTo(td2.getSessionId());
               }
            }
         }			
      );
      // Rows are emitted in this sorted order, so the table lists each session's costliest entries
      // at the top.
      displayHtml(createHtml(timingDataList));
   }
	
   private static H1 createH1(String s){
      H1 h1 =new H1(s);
      h1.setPrettyPrint(true);
      h1.setNeedClosingTag(true);
      return h1;
   }
	
   private static HR createHR(){
      HR hr =new HR();
      hr.setPrettyPrint(true);
      hr.setNeedClosingTag(true);
      return hr;
   }
	
   private static Html createHtml(ArrayList timingDataList){
      //create HTML node
      Html html =new Html();
      // Every element gets pretty printing and an explicit closing tag, so the written file is
      // indented and every tag is closed.
      html.setPrettyPrint(true);
      html.setNeedClosingTag(true);
				
      //add HEAD node
      Head head =new Head();
      head.setPrettyPrint(true);
      head.setNeedClosingTag(true);
      Title title =new Title("Script Timing Results");
      title.setPrettyPrint(true);
      title.setNeedClosingTag(true);
      head.addElement(title);
      html.addElement(head);
				
      //add BODY node
      Body body =new Body();
      body.setPrettyPrint(true);
      body.setNeedClosingTag(true);
      html.addElement(body);
				
      //add title
      body.addElement(createH1("Script Timing Results"));
      body.addElement(createHR());
				
      //add table
      Table table =new Table();
      table.setPrettyPrint(true);
      table.setNeedClosingTag(true);
      table.setBorder(1);
      table.setCellPadding(4);
      table.setCellSpacing(0);
      body.addElement(table);
				
      //add header row
      TR tr =new TR();
      tr.setPrettyPrint(true);
      tr.setNeedClosingTag(true);
      table.addElement(tr);
		
      //add header cells
      tr.addElement(createCell("Name",CENTER));
      tr.addElement(createCell("Control",CENTER));
      tr.addElement(createCell("Event",CENTER));
      tr.addElement(createCell("Total Time",CENTER));
      tr.addElement(createCell("Count",CENTER));
      tr.addElement(createCell("Maximum",CENTER));
      tr.addElement(createCell("Minimum",CENTER));
      tr.addElement(createCell("Average",CENTER));
		
      //add data rows	
      for(int i=0;i<timingDataList.size();i++){
         // Every entry must be a TimingData, or this cast throws ClassCastException.
         TimingData td =(TimingData)timingDataList.get(i);
         tr =new TR();
         tr.setPrettyPrint(true);
         tr.setNeedClosingTag(true);
         table.addElement(tr);
			
         //subroutine row
         if(td.isSubroutine()){
            tr.addElement(createCell(td.getSubroutineName(),LEFT));
            // The "&nbsp;" placeholders keep empty cells drawn with borders in the subroutine
            // rows.
            tr.addElement(createCell("&nbsp;",CENTER));
            tr.addElement(createCell("&nbsp;",CENTER));
            tr.addElement(createCell(td.getTotalString(),RIGHT));
            tr.addElement(createCell(td.getCountString(),RIGHT));
            tr.addElement(createCell(td.getMaximumString(),RIGHT));
            tr.addElement(createCell(td.getMinimumString(),RIGHT));
            tr.addElement(createCell(td.getAverageString(),RIGHT));
				
         //control/event handler row		
         }else{
            // Handler rows put the form name in the Name column, which subroutine rows use for the
            // subroutine name.
            tr.addElement(createCell(td.getFormName(),LEFT));
            tr.addElement(createCell(td.getControlName(),CENTER));
            tr.addElement(createCell(td.getEventName(),CENTER));
            tr.addElement(createCell(td.getTotalString(),RIGHT));
            tr.addElement(createCell(td.getCountString(),RIGHT));
            tr.addElement(createCell(td.getMaximumString(),RIGHT));
            tr.addElement(createCell(td.getMinimumString(),RIGHT));
            tr.addElement(createCell(td.getAverageString(),RIGHT));
         }
      }
		
      return html;
   }
	
   private static TD createCell(String s, int align){
      TD cell =new TD(s);
      cell.setPrettyPrint(true);
      cell.setNeedClosingTag(true);
      // Any other align value adds no align attribute.
      switch(align){
         case LEFT: cell.setAlign("left"); break; 
         case CENTER: cell.setAlign("center"); break; 
         case RIGHT: cell.setAlign("right"); break; 
      }
      return cell;
   }
	
   private static File createTempFile(){
      File file =null;
		
      try{
         // The file is created to reserve a unique name, then removed so that FileWriter creates
         // it fresh later. deleteOnExit still removes it when the JVM exits.
         file =File.createTempFile("timingData",".html");
         if(file.exists()) file.delete();
         file.deleteOnExit();
      }catch(IOException e){
         throw new RuntimeException("Cannot find default temporary directory: "+e.toString());
      }
		
      return file;
   }
	
   private static void displayHtml(Html html){
      try{
         File file =createTempFile(); 
         FileWriter fw =new FileWriter(file);
      	
			//HTML docType
			Doctype.Html40Transitional htmlDocType =
				new Doctype.Html40Transitional();
			// The doctype line is written before the html element and ends with a CR LF pair.
			fw.write(htmlDocType.toString()+"\r\n");
			fw.write(html.toString());
			
			fw.flush();
         fw.close();
         // Any failure here, including the RuntimeException from createTempFile, is caught below
         // and only printed, so displayResults returns normally even when nothing is shown.
         BrowserControl.displayURL(file.getPath());
      }catch(Exception e){
         e.printStackTrace();
      }
   }
}
