/*
 * Generates Java source for a wrapper class that delegates property access to one parent object,
 * compiles it in memory with the JasperReports JDT compiler and loads it through a private class
 * loader. buildWrapperClass derives the names and builds the source. compileClassString then
 * writes that source to the configured temporary directory, compiles it, deletes the file and
 * caches the bytecode in cachedClasses. DelegatorClassLoader defines classes from that cache.
 * findWrapperClass only looks up a class built earlier.
 */
package com.talvaria.datadictionary;

import com.allevia.compatibility.client.AlleviaException;
import com.allevia.core.eventlog.EventLog;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.design.JRCompilationUnit;
import net.sf.jasperreports.engine.design.JRJdtCompiler;
import net.sf.jasperreports.engine.util.JRClassLoader;
import net.sf.jasperreports.engine.util.JRProperties;
import net.sf.jasperreports.engine.util.JRSaver;

/**
  * This class will build a class and compile is and provide a method
  * to load the new class.
   *
  */
class DelegatorClassUtility {

   /**
    * Created eagerly, so every caller shares this one cache and loader.
    */
   private static DelegatorClassUtility instance = new DelegatorClassUtility();
   /**
    * Maps a wrapper class name to the bytecode compiled for it. compileClassString fills it and
    * DelegatorClassLoader reads it.
    */
   private HashMap cachedClasses = new HashMap();
   /**
    * Its parent is the system class loader, so a class of the same name found there is returned
    * before any cached bytes.
    */
   private DelegatorClassLoader myClassLoader = new DelegatorClassLoader();
   private final String EOL = System.getProperty("line.separator");
   
   private DelegatorClassUtility(){}

   public static synchronized DelegatorClassUtility getInstance(){
      return instance;
   }

   /**
    * Loading the Eclipse compiler class first makes a missing JDT library fail here with
    * ClassNotFoundException. compileClassString catches that and returns false.
    */
   private JavaClassJdtCompiler getJavaCompiler() throws ClassNotFoundException {
      JRClassLoader.loadClassForRealName("org.eclipse.jdt.internal.compiler.Compiler");
      return new JavaClassJdtCompiler();
   }

   /**
    * Writes the source to the temporary directory as, for example, ToolUDA3.java, and returns null
    * when no directory is given.
    */
   private File getSourceFile(File tempDirFile, String delegatorBeanName, String sourceCode) throws JRException {
      File sourceFile = null;

      if (tempDirFile != null) {
         sourceFile = new File(tempDirFile, delegatorBeanName + ".java");
         JRSaver.saveClassSource(sourceCode, sourceFile);
      }

      return sourceFile;
   }
   
   private boolean compileClassString(String delegatorBeanName, String sourceCode){

      // When the directory is missing or is not a directory, nothing is compiled and false is
      // returned.
      String tempDir = JRProperties.getProperty("net.sf.jasperreports.compiler.temp.dir");
      File tempDirFile = new File(tempDir);
      if (!(tempDirFile.exists() && tempDirFile.isDirectory())) {
         System.out.println("Temporary directory not found: " + tempDir);
         return false;
      }
      try {
         File sourceFile = getSourceFile(tempDirFile, delegatorBeanName, sourceCode);
         MyCompilationUnit unit = new MyCompilationUnit(sourceCode, delegatorBeanName, sourceFile);
         MyCompilationUnit[] units = new MyCompilationUnit[] { unit };
         String errors = getJavaCompiler().compileUnits(units);
         sourceFile.delete();
         
         // compileUnits returns the error text, or null when compilation succeeded.
         if (errors != null) {
            System.out.println("Errors in JAVA code: " + EOL + errors);
            return false;
         }

         // The unit now holds the compiled bytes, and caching them under the wrapper name is what
         // lets the class loader find the class.
         cachedClasses.put(delegatorBeanName, (byte[])unit.getCompileData());
      }
      catch (Throwable t) {
         EventLog.logException(t, this, "compileClassString(String delegatorBeanName, String sourceCode)");
         return false;
      }
      return true;
   }

   private Class getClass(String classname){
       Class clazz = null;
       try{
          clazz = myClassLoader.loadClass(classname);
       }catch(ClassNotFoundException CNFE){}
       return clazz;
   }

   /**
    * Emits a getter and a setter that read and write the UDA by name through the parent. For
    * method name Color, type java.lang.String and UDA name color, it yields getColor(), returning
    * (java.lang.String)parent.getUDA("color"), and setColor(java.lang.String).
    */
   private String buildUdaMethods(UdaPropertyDescriptor desc){

      String udaName = desc.getUdaName();
      String methodName = desc.getMethodName();
      String typeEx = desc.getPropertyType().getName();
       
      String classCode = "" + EOL;

              classCode = classCode + "" +
                 "  public " + typeEx + " get" + methodName + "() throws AlleviaException {" + EOL +
                 "      return (" + typeEx + ")parent.getUDA(\"" + udaName + "\");" + EOL +
                 "  }" + EOL;

              classCode = classCode + "" + EOL +
                 "  public void set" + methodName + "(" + typeEx + " newVal) throws AlleviaException {" + EOL +
                 "      parent.setUDA((Object)newVal,\"" + udaName + "\");" + EOL +
                 "  }" + EOL;
      return classCode;
   }
   /**
    * Emits methods that reuse the parent's own read and write method names, are declared to throw
    * Exception and simply call the parent. It also emits the check method named by the
    * descriptor's isEditable value. Returns empty text when the property has no type.
    */
   private String buildPropertyMethods(String propertyName, ExtendedPropertyDescriptor desc, Set methodSet){
       String classCode = "";
       Class pType = desc.getPropertyType(); 
       if (null == pType)
         return classCode;

       String typeName = pType.getName();
       String typeEx;
       // Class.getName gives array types in descriptor form, so the name is rewritten as source
       // syntax. "[B" becomes byte[], and "[Ljava.lang.String;" becomes java.lang.String[] by
       // dropping the first two characters and the last one.
       if (pType.isArray()) {
         typeName = pType.getName();
         if ("[B".equals(typeName)) 
           typeEx = "byte[]";
         else                             
           typeEx = typeName.substring(2, typeName.length() - 1) + "[]";
       } 
       else
         typeEx = pType.getName();
       
       Method readMethod = desc.getReadMethod();
       if (null != readMethod){
          String methodName = readMethod.getName();

          classCode = classCode + "" + EOL +
                 "  public " + typeEx + " " + methodName + "() throws Exception {" + EOL +
                 "      return parent." + methodName + "();" + EOL +
                 "  }" + EOL;
       }
       
       Method writeMethod = desc.getWriteMethod();
       if (null != writeMethod){

          String methodName = writeMethod.getName();
          classCode = classCode + "" + EOL +
                 "  public void " + methodName + "(" + typeEx + " newVal) throws Exception {" + EOL +
                 "      parent." + methodName + "(newVal);" + EOL +
                 "  }" + EOL;
       }
       String canMethod = (String)desc.getValue("isEditable");
       if (canMethod != null){
           // canSetTool is emitted on every occurrence and is not recorded in methodSet. It
           // declares AlleviaException, unlike the other check methods.
           if (canMethod.equals("canSetTool")) {        
               classCode = classCode + "" + EOL +
                      "  public boolean " + canMethod + "()  throws AlleviaException {" + EOL +
                      "      return parent." + canMethod + "();" + EOL +
                      "  }" + EOL;
           }    
           else if (!methodSet.contains(canMethod)) { 
              // Recorded in methodSet so that a check method shared by several properties is
              // declared only once; a second declaration would keep the class from compiling.
              classCode = classCode + "" + EOL +
                      "  public boolean " + canMethod + "() {" + EOL +
                      "      return parent." + canMethod + "();" + EOL +
                      "  }" + EOL;           
              methodSet.add(canMethod);      
           }           
       }
       return classCode;       
   }
   /**
    * Generates source for a class that holds one parent instance and delegates each property to
    * it. It imports the parent class and AlleviaException.
    */
   private String buildWrapperClassCode(String wrapperClassName,
                                        String parentClassName,
                                        String className,
                                        ExtendedPropertyDescriptor[] descriptors){

       String classCode = "";
       // Holds the check method names already emitted, shared across all descriptors of this
       // class.
       Set methodSet = new HashSet();

       String exceptionName = AlleviaException.class.getName();
       // The class has no package statement. Importing className lets the simple parentName
       // resolve in the field type and in the setParent cast.
       classCode = classCode +
                   "import " + className + ";" + EOL +
                   "import " + exceptionName + ";" + EOL + EOL +
                   "public class " + wrapperClassName + " {" + EOL + EOL +
                   "  private " + parentClassName + " parent;" + EOL + EOL +
                   "  public " + wrapperClassName + "() {" + EOL +
                   "      super();" + EOL +
                   "  }" + EOL + EOL +
                   "  public void setParent(Object parent) {" + EOL +
                   "      this.parent = (" + parentClassName + ")parent;" + EOL +
                   "  }" + EOL;
       for (int i = 0; i < descriptors.length; i++){
           ExtendedPropertyDescriptor prop = descriptors[i];
           String propertyName = prop.getName();
           boolean handled = false;
           
           // UDA descriptors get only UDA accessors, never the plain delegating methods.
           if (prop instanceof UdaPropertyDescriptor){
               handled = true;
               classCode = classCode + buildUdaMethods((UdaPropertyDescriptor)prop);
           }
           // The class property is skipped because its read method is getClass, and
           // Object.getClass is final, so a generated override would not compile.
           if (handled == false && !propertyName.equals("class")){
               classCode = classCode + buildPropertyMethods(propertyName, prop, methodSet);
           }
       }
       classCode = classCode + "}" + EOL;
       return classCode;
   } 
 
   /**
    * Fills the three buffers. For class a.b.Tool and asSize 3, they receive a.b.Tool, Tool and
    * ToolUDA3. A class without a package keeps its full name, since lastIndexOf returns -1.
    */
   private void buildNames(Class aClass, StringBuffer className, StringBuffer parentName, StringBuffer wrapperName, int asSize){
       className.append(aClass.getName());
       parentName.append(className.substring(className.lastIndexOf(".")+1));
       wrapperName.append(parentName+"UDA"+asSize);
   } 
 
   /**
    * Returns a wrapper built earlier, or null when none was compiled under the derived name.
    */
   protected synchronized Class findWrapperClass(Class aClass, int asSize) {
       StringBuffer className = new StringBuffer();
       StringBuffer parentName = new StringBuffer();
       StringBuffer wrapperName = new StringBuffer();;
       
       buildNames(aClass, className, parentName, wrapperName, asSize);
       return  getClass(wrapperName.toString());
   } 
   /**
    * Returns null when compilation fails. A wrapper name that myClassLoader has already defined
    * resolves to that earlier class, because loadClass checks loaded classes before reaching the
    * cache.
    */
   protected synchronized Class buildWrapperClass(Class aClass, int asSize, ExtendedPropertyDescriptor[] descriptors) {
       Class clazz = null;
       StringBuffer className = new StringBuffer();
       StringBuffer parentName = new StringBuffer();
       StringBuffer wrapperName = new StringBuffer();;
       
       buildNames(aClass, className, parentName, wrapperName, asSize);
       String classCode = buildWrapperClassCode(wrapperName.toString(), parentName.toString(), className.toString(), descriptors);
       if (compileClassString(wrapperName.toString(),classCode)){
           clazz = getClass(wrapperName.toString());
       }      
       return clazz;
   }
   /**
    * Drops only the cached bytes; classes that myClassLoader has already defined stay loaded.
    */
   public void clearClassCache(){
       cachedClasses.clear();
   }

   private class JavaClassJdtCompiler extends JRJdtCompiler
   {
       protected JavaClassJdtCompiler() {
       }

       /**
        * Compiles the units with null for the two remaining arguments and returns error text, or
        * null on success.
        */
       protected String compileUnits(JRCompilationUnit[] units)
       {
           return super.compileUnits(units, null, null);
       }
   }

   private class MyCompilationUnit extends JRCompilationUnit
   {
       private String srcCode;

       /**
        * Keeps the source text in memory and serves it through getSourceCode; the compiled bytes
        * are read back later through getCompileData.
        */
       protected MyCompilationUnit(String code, String unitName, File sourceFile)
       {
           super(unitName, null, sourceFile, null, null);
           srcCode = code;
       }

       @Override
       public String getSourceCode()
       {
           return srcCode;
       }
   }

   private class DelegatorClassLoader extends ClassLoader{
      protected Class findClass(String name) throws ClassNotFoundException {
         // Defines the class from the bytes in cachedClasses and returns null when nothing is
         // cached under the name.
         byte data[] = loadClassData(name);
         if (null == data) return null;
         return defineClass(name, data, 0, data.length);
      }

      private byte[] loadClassData(String name) throws ClassNotFoundException{
         byte data[] = new byte[0];
         try{
            data = (byte[])cachedClasses.get(name);
         }catch(Exception E){
            throw new ClassNotFoundException(name);
         }
         return data;
      }
   }
}
