/*
 * Generates Java source for per-service proxy classes from three or four command-line arguments: a
 * code home directory, an app server name, a comma-separated list of service interface names and
 * an optional mode. main checks the arguments, splits the list, and calls runSOAP and then runRMI.
 * Each of those loads every named interface by reflection and writes one source file per service.
 * Both write through the shared out stream using the print and println helpers, so out must point
 * at the current file before anything is printed. The inner Type class turns reflected Class
 * objects into source-level type names and into boxing and unboxing snippets for the generated
 * code.
 */
package com.allevia.plantops.proxies;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Generates Java source for per-service SOAP and RMI proxy classes by reflecting over each
 * interface in com.allevia.plantops.common.services, and writes one file per service and
 * protocol under the code home directory.
 */
public class ProxyWrapperGenerator
{
    /**
     * Target of every print and println call. runSOAP and runRMI replace it with a new PrintStream
     * at the start of each service, so a helper called before either has run has no stream to
     * write to.
     */
    private PrintStream out;
    /**
     * Root that both output paths are built under, taken from the first argument; the soapImpl and
     * rmiImpl directories below it must already exist.
     */
    private String codeHomeDir;
    /**
     * One of "websphere", "weblogic" or "jboss", checked in main. It selects the output
     * subdirectory, the generated package name and every server-specific branch through
     * isWebSphere, isWebLogic and isJBoss.
     */
    private String appServer;
    /**
     * Raw comma-separated service list from the third argument; main tokenizes it once and it is
     * not read again.
     */
    private String serviceList;
    /**
     * Default mode, and the only mode value (compared ignoring case) that makes main generate SOAP
     * wrappers as well as RMI ones.
     */
    private static final String RMI_AND_SOAP = "RMI_AND_SOAP";

    /**
     * args[0] is the code home, args[1] the app server, args[2] the service list and an optional
     * args[3] the mode. Argument errors surface as IllegalArgumentException before any file is
     * touched; a missing class or directory surfaces later as the exception thrown out of runSOAP
     * or runRMI.
     */
    public static void main(String[] args) throws Exception
    {
        String mode = RMI_AND_SOAP;
        ProxyWrapperGenerator generator = new ProxyWrapperGenerator();
        // Fewer than three arguments stops here. A fifth or later argument is ignored, because the
        // mode is read only when there are exactly four.
        if (args.length < 3)
            throw new IllegalArgumentException("Must specify arguments: " +
                                               "<code home directory> <app server: websphere/weblogic/jboss> <service list (comma separated)>");

        generator.codeHomeDir = args[0];
        generator.appServer = args[1];
        generator.serviceList = args[2];
        // Any mode other than RMI_AND_SOAP, for example "RMI", skips SOAP generation; RMI wrappers
        // are written in every mode.
        if (args.length == 4)
            mode = args[3];
        // This comparison is exact and case-sensitive, so "WebLogic" is rejected, even though the
        // mode check below ignores case.
        if (!(generator.appServer.equals("websphere") || generator.appServer.equals("weblogic") || generator.appServer.equals("jboss")))
            throw new IllegalArgumentException("Invalid app server. Must be websphere or weblogic or jboss");

        ArrayList services = null;
        // StringTokenizer skips empty tokens, so "Order,,Stock " yields Order and Stock after
        // trimming. Whitespace around a name is removed, but whitespace inside a name is kept and
        // reaches Class.forName unchanged.
        StringTokenizer token = new StringTokenizer(generator.serviceList,",");
        services = new ArrayList();
        while (token.hasMoreTokens())
            services.add(token.nextToken().trim());

        // SOAP files are written before RMI files, so if SOAP generation throws, no RMI file is
        // written on that run.
        if (mode.equalsIgnoreCase(RMI_AND_SOAP))
        {
            System.out.println("Generating SOAP proxy wrappers...");
            generator.runSOAP(services);
        }

        System.out.println("Generating RMI proxy wrappers...");
        generator.runRMI(services);

        System.out.println("Finished with generating proxy wrappers.");
    }

    /**
     * Emits a static getRandomInteger helper into the generated SOAP class; the generated redo
     * loop uses its value as the sleep time between rounds.
     */
    private void printRandomInteger()
    {
        println("\tprivate static long getRandomInteger()");
        println("\t{");
        println("\t    long aStart = ProxyFactory.getMinElapseRetryTime();");
        println("\t    long aEnd = ProxyFactory.getMaxElapseRetryTime();");
        println("\t    Random aRandom = new Random();");
        println("\t       if ( aStart > aEnd ) {");
        println("\t            throw new IllegalArgumentException(\"Start cannot exceed End.\");");
        println("\t        }");
        // The emitted range includes both bounds. With a minimum of 100 and a maximum of 200 the
        // range is 101, so the truncated fraction is 0..100 and the return is 100..200. Equal
        // bounds always give that bound, and a minimum above the maximum throws
        // IllegalArgumentException when the generated class runs.
        println("\t    long range = (long)aEnd - (long)aStart + 1;");
        println("  \t    long fraction = (long)(range * aRandom.nextDouble());");
        println("       return fraction + aStart;");
        println("    }");
    }

    /**
     * Writes <service>SOAPImpl.java into
     * <codeHome>/Clients/ProxyFactory/src/.../<appServer>/soapImpl. The directory must already
     * exist, because FileOutputStream does not create it and throws. An existing file is
     * overwritten.
     */
    private void runSOAP(ArrayList serviceList) throws Exception
    {
        // Reused across services; holds the reflected public methods of the interface currently
        // being written.
        Method methods[];
        for (int i = 0; i < serviceList.size(); i++)
        {
            String service = (String) serviceList.get(i);
            // The directory segment uses appServer exactly as given, matching the package declared
            // inside the generated file.
            File file = new File(codeHomeDir + "/Clients/ProxyFactory/src/com/allevia/plantops/proxies/" + appServer + "/soapImpl");
            File f = new File(file, service + "SOAPImpl.java");
            // Creates or truncates the target file before the interface class is loaded.
            FileOutputStream fos = new FileOutputStream(f);
            // Points the shared print helpers at this service's file; everything printed until the
            // next reassignment goes here.
            out = new PrintStream(fos);
            // The service name must be the simple name of an interface in the common services
            // package that the generator's classpath can load; otherwise ClassNotFoundException
            // ends the whole run.
            Class clazz = Class.forName("com.allevia.plantops.common.services." + service);


            println("/**");
            println(" * Auto-generated file - Please do not change");
            println(" */");
            println("package com.allevia.plantops.proxies." + appServer + ".soapImpl;");
            println();
            println("import java.net.URL;");
            println("import java.rmi.RemoteException;");
            println();
            println("import com.allevia.plantops.common.exceptions.AlleviaServerException;");
            println("import com.allevia.plantops.common.services." + service + ";");

            // The import set depends on the server. weblogic imports the whole services package
            // for the generated Service and Service_Impl types. websphere imports the locator and
            // binding stub by name. jboss imports the JAX-RPC factory, QName and Stub types.
            if (isWebLogic())
            {
                println("import com.allevia.plantops.common.services.*;");
                println("import javax.xml.rpc.Service;");
            }
            else if (isWebSphere())
            {
                println("import com.allevia.plantops.common.services." + service + "Service;");
                println("import com.allevia.plantops.common.services." + service + "ServiceLocator;");
                println("import com.allevia.plantops.common.services." + service + "SoapBindingStub;");
            }
            else if (isJBoss())
            {
                println("import com.allevia.plantops.common.services." + service + "Service;");
                println("import javax.xml.namespace.QName;");
                println("import javax.xml.rpc.Service;");
                println("import javax.xml.rpc.Stub;");
                println("import org.jboss.ws.jaxrpc.ServiceFactoryImpl;");
                println("import java.io.File;");
            }

            // FixArrayWithNullElement is imported only for jboss, because only the jboss branches
            // below emit calls to it; EJBMethodResult is imported for the other two servers.
            if (isJBoss())
                println("import com.allevia.plantops.proxies.FixArrayWithNullElement;");

            println("import com.allevia.plantops.proxies.IServiceSOAPImpl;");
            if (!isJBoss())
                println("import com.allevia.plantops.proxies.EJBMethodResult;");
            println("import com.allevia.core.eventlog.EventLog;");
            println("import com.allevia.plantops.common.constants.IErrorMessageIDs;");
            println("import com.allevia.plantops.proxies.ProxyFactory;");
            println("import java.util.Random;");

            println();
            // The generated class implements the service interface itself plus IServiceSOAPImpl,
            // so every interface method has to be emitted below for the output to compile.
            println("public class " + service + "SOAPImpl implements " + "com.allevia.plantops.common.services." + service + ", IServiceSOAPImpl");
            println("{");
            // MAX_RETRY is the number of attempts within each generated redo round.
            println("\tprivate static int MAX_RETRY = 4;");
            // Each server branch emits the same contract: a constructor taking the endpoint URL,
            // plus _login and _logout. The System service creates its stub in the constructor;
            // every other service creates it in _login.
            if (isWebLogic())
            {
                println("\tprivate String url;");
                println("\tprivate " + service + "ServicePort stub;");
                println("\tprivate boolean loggedIn = false;");
                println();

                println("   //for PTR26390");
                println("\tprotected static final String DB_DEADLOCK_FAILURE = \"DATABASE DEAD LOCK\";");
                println("\tprotected static final String DB_TIMEDOUT_FAILURE = \"DATABASE TIMED OUT\";");
                println();
                println("\tpublic " + service + "SOAPImpl(String url) throws Exception");
                println("\t{");
                println("\t\tthis.url = url;");

                // For the System service the stub is built eagerly from url plus "?wsdl" and no
                // login is needed; its _login and _logout are then emitted with empty bodies.
                if (isInsecureService(service))
                {
                    println("\t\t" + service + "Service service = new " + service + "Service_Impl(url+\"?wsdl\");");
                    println("\t\tstub = service.get" + service + "ServicePort();");
                }
                println("\t}");

                println();
                println("\tpublic void _login(String userName, String password) throws Exception");
                println("\t{");
                // Non-System services get their port from the service-port getter that takes the
                // user name and password. loggedIn is set only after that call returns, so a
                // failed login leaves calls rejected.
                if (!isInsecureService(service))
                {
                    println("\t\t" + service + "Service service = new " + service + "Service_Impl(url+\"?wsdl\");");
                    println("\t\tstub = service.get" + service + "ServicePort(userName, password);");
                    println("\t\tloggedIn = true;");
                }
                println("\t}");

                println();
                println("\tpublic void _logout() throws Exception");
                println("\t{");
                // _logout drops the stub and clears loggedIn, so later calls on the proxy fail the
                // login check until _login runs again.
                if (!isInsecureService(service))
                {
                    println("\t\tstub = null;");
                    println("\t\tloggedIn = false;");
                }
                println("\t}");
            }
            else if (isWebSphere())
            {
                println("\tprivate String url;");
                println("\tprivate " + service + "SoapBindingStub stub;");
                println("\tprivate boolean loggedIn = false;");
                println();
                println("   //for PTR26390 deadlock retry");
                println("\tprotected static final String DB_DEADLOCK_FAILURE = \"DATABASE DEAD LOCK\";");
                println("\tprotected static final String DB_TIMEDOUT_FAILURE = \"DATABASE TIMED OUT\";");
                println();
                println("\tpublic " + service + "SOAPImpl(String url) throws Exception");
                println("\t{");
                println("\t\tthis.url = url;");

                if (isInsecureService(service))
                {
                    println("\t\t" + service + "Service service = new " + service + "ServiceLocator();");
                    println("\t\tstub = (" + service + "SoapBindingStub) service.get" + service + "(new URL(url));");
                    // setMaintainSession keeps the HTTP session across calls made on the same
                    // binding stub.
                    println("\t\tstub.setMaintainSession(true);");
                }
                println("\t}");
                println();
                println("\tpublic void _login(String userName, String password) throws Exception");
                println("\t{");
                if (!isInsecureService(service))
                {
                    println("\t\t" + service + "Service service = new " + service + "ServiceLocator();");
                    println("\t\tstub = (" + service + "SoapBindingStub) service.get" + service + "(new URL(url));");
                    // Credentials are set on the binding stub returned by the locator, not passed
                    // to the locator itself.
                    println("\t\tstub.setUsername(userName);");
                    println("\t\tstub.setPassword(password);");
                    println("\t\tstub.setMaintainSession(true);");
                    println("\t\tloggedIn = true;");
                }
                println("\t}");
                println();
                println("\tpublic void _logout() throws Exception");
                println("\t{");
                if (!isInsecureService(service))
                {
                    println("\t\tstub = null;");
                    println("\t\tloggedIn = false;");
                }
                println("\t}");
            }
            else if (isJBoss())
            {
                // The jboss proxy keeps two references to one object: port, typed as the service
                // interface and used for calls, and stub, the same object cast to Stub so
                // properties can be set.
                println("\tprivate String url;");
                println("\tprivate URL mappingURL ;");
                println("\tString nameSpaceUri = \"http://Allevia.PlantOperations.Services\";");
                println("\tprivate boolean loggedIn = false;");
                println("\tprivate Stub stub;");
                println("\tprivate " + service + " port;");
                println();
                println("   //for PTR26390");
                println("\tprotected static final String DB_DEADLOCK_FAILURE = \"DATABASE DEAD LOCK\";");
                println("\tprotected static final String DB_TIMEDOUT_FAILURE = \"DATABASE TIMED OUT\";");
                println("\tprotected static final String JAVA_LANG_ILLEGALSTATEEXCEPTION = \"JAVA.LANG.ILLEGALSTATEEXCEPTION\";");
                println();
                println("\tpublic " + service + "SOAPImpl(String url) throws Exception");
                println("\t{");
                println("\t\tthis.url = url;");
                // The mapping file is looked up as a resource relative to the generated class, so
                // jaxrpc-mapping-<service>.xml has to be packaged beside the generated SOAPImpl
                // class; a missing resource gives a null mappingURL.
                println("\t\tthis.mappingURL = this.getClass().getResource(\"jaxrpc-mapping-" + service + ".xml\");");

                if (isInsecureService(service))
                {
                    println("\t\tServiceFactoryImpl Factory = new ServiceFactoryImpl();");
                    // createService needs the WSDL URL, the qualified name built from nameSpaceUri
                    // and "<service>Service", and the mapping URL before the port can be
                    // requested.
                    println("\t\tService service = Factory.createService(new URL(url+\"?wsdl\"), new QName(nameSpaceUri, \"" + service + "Service\"), mappingURL);");
                    println("\t\tport=(" + service + ") service.getPort(" + service + ".class);");
                    println("\t\tstub = (Stub)port; ");
                    println("\t\tstub._setProperty(Stub.SESSION_MAINTAIN_PROPERTY, \"true\");");
                }
                println("\t}");
                println();
                println("\tpublic void _login(String userName, String password) throws Exception");
                println("\t{");
                if (!isInsecureService(service))
                {
                    println("\t\tServiceFactoryImpl Factory = new ServiceFactoryImpl();");
                    println("\t\tService service = Factory.createService(new URL(url+\"?wsdl\"), new QName(nameSpaceUri, \"" + service + "Service\"), mappingURL);");
                    println("\t\tport=(" + service + ") service.getPort(" + service + ".class);");
                    println("\t\tstub = (Stub)port; ");
                    // Credentials go in through the Stub username and password properties, set on
                    // the same object that serves as the call port.
                    println("\t\tstub._setProperty(Stub.USERNAME_PROPERTY, userName);");
                    println("\t\tstub._setProperty(Stub.PASSWORD_PROPERTY, password);");
                    println("\t\tstub._setProperty(Stub.SESSION_MAINTAIN_PROPERTY, \"true\");");
                    println("\t\tloggedIn = true;");
                }
                println("\t}");
                println();
                println("\tpublic void _logout() throws Exception");
                println("\t{");
                if (!isInsecureService(service))
                {
                    println("\t\tstub = null;");
                    println("\t\tloggedIn = false;");
                }
                println("\t}");
            }

            // Generated calls go through this variable name, which has to match the field declared
            // by the server branch above: port for jboss, stub otherwise.
            String userStub;
            if (isJBoss())
                userStub = "port";
            else
                userStub = "stub";

            // getMethods returns public methods including inherited ones, in no specified order.
            // Method order in the generated file can therefore vary, but every interface method
            // gets a body.
            methods = clazz.getMethods();
            for (int m = 0; m < methods.length; m++)
            {
                println();
                Method method = methods[m];
                // Declared exceptions are copied into the generated throws clause, so the
                // generated method can let through whatever the stub call throws.
                Class[] exceptions = method.getExceptionTypes();
                Class[] parameters = method.getParameterTypes();
                // Type prints source-form names, so an array return type is written as
                // java.lang.String[] rather than its reflective name.
                Type returnType = new Type(method.getReturnType());

                // Print method declaration
                print("\tpublic " + returnType + " " + method.getName());

                // Parameters are named by position as arg0, arg1 and so on; the call statements
                // emitted below use the same names.
                if (parameters.length == 0)
                    println("()");
                else
                {
                    println("(");
                    for (int j = 0; j < parameters.length; j++)
                    {
                        if (j > 0)
                            println(",");
                        print("\t\t");
                        print(new Type(parameters[j]).toString());
                        print(" arg" + j);
                    }
                    println(")");
                }
                if (exceptions.length > 0)
                {
                    print("\t\tthrows ");
                    for (int j = 0; j < exceptions.length; j++)
                    {
                        if (j > 0)
                            print(", ");
                        print(exceptions[j].getName());
                    }
                }

                println();
                println("\t{");

                // Check if logged in
                if (!isInsecureService(service))
                {
                    // Emitted only for non-System services; a call made before _login or after
                    // _logout fails with RuntimeException before reaching the server.
                    println("\t\tif (!loggedIn)");
                    println("\t\t\tthrow new RuntimeException(\"Not logged in\");");
                }

                // retry is the exit flag of both generated loops. It is cleared after the first
                // successful call, which ends the inner and the outer loop together.
                println("       boolean retry = true;");

                // Initialize a result object
                if (!returnType.isVoid())
                {
                    // result needs a definite initial value, because the generated return comes
                    // after loops that the compiler cannot prove assign it. Numeric primitives get
                    // zero, boolean false, char the null character, and anything else null.
                    String rtype = returnType.toString();
                    if (rtype.equals("int") || rtype.equals("short") || rtype.equals("long") || rtype.equals("byte"))
                        println("       " + returnType + " result=0;");
                    else if (rtype.equals("boolean"))
                        println("       " + returnType + " result=false;");
                    else if (rtype.equals("float"))
                        println("       " + returnType + " result=0.0f;");
                    else if (rtype.equals("double"))
                        println("       " + returnType + " result=0.0d;");
                    else if (rtype.equals("char"))
                        println("       " + returnType + " result='\0';");
                    else
                        println("       " + returnType + " result=null;");
                }

                // Call appropriate stub method
                println();
                // getEncryptedPassword is emitted as a single direct call with no retry loop; it
                // returns what the stub returns and lets the stub's exceptions through unchanged.
                if (method.getName().equals("getEncryptedPassword"))
                {
                    print("      result= " + userStub + "." + method.getName() + "(");
                    for (int j = 0; j < parameters.length; j++)
                    {
                        if (j > 0)
                            print(", ");
                        print("arg" + j);
                    }
                    println(");");
                    println("      return result;");
                }
                else
                {
                    // ex keeps the last caught exception, so the next outer round can log it
                    // before sleeping.
                    println("   Exception ex=null;");
                    // retrytime starts at -1. If getRedoRetry() returns 2, rounds -1, 0 and 1 run:
                    // three rounds of up to MAX_RETRY attempts each, twelve attempts at most. If
                    // it returns 0, only round -1 runs.
                    println("   for(int retrytime=-1; retry && retrytime < ProxyFactory.getRedoRetry(); retrytime++)");
                    println("   {");
                    // Round -1 runs at once. Each later round first logs the previous exception
                    // and sleeps for a random time from getRandomInteger. An interrupt during the
                    // sleep is only printed, and the round goes ahead.
                    println("      if(retrytime!=-1)");
                    println("      {");
                    println("         long sleepTime = getRandomInteger();");
                    println("         EventLog.logException(ex,this,\" Please ignore this error. This transaction is redo retry \"+ (retrytime+1)+ \" times.\"+ \"(\" + sleepTime + \",\" + ProxyFactory.getRedoRetry() + \")\");");
                    println("             try {");
                    println("                  Thread.sleep(sleepTime);");
                    println("             } catch (InterruptedException e) {");
                    println("                  e.printStackTrace();");
                    println("     \t      }");
                    println("      }");
                    // Within one round, up to MAX_RETRY attempts run back to back with no delay
                    // between them.
                    println("       for (int i = 0; retry && i < MAX_RETRY; i++)");
                    println("       {");
                    println("         try");
                    println("         {");
                    // On jboss, an argument whose type, or whose array element type, passes
                    // FixArrayWithNullElement.isDataObject when this generator runs is passed
                    // through fixObjectArraysAttributesForServer before every attempt.
                    if (isJBoss())
                    {
                        for (int j = 0; j < parameters.length; j++)
                        {
                            Class parameter;
                            if (parameters[j].isArray())
                                parameter = parameters[j].getComponentType();
                            else
                                parameter = parameters[j];

                            if (FixArrayWithNullElement.isDataObject(parameter))
                            {
                                String ArgName = "arg" + j;
                                // An array argument is replaced by the returned object, cast back
                                // to the argument's own runtime class; if either is null, the
                                // argument becomes null. For a non-array data object the fixer's
                                // return value is not used.
                                if (parameters[j].isArray())
                                {
                                    String FxdArgName = "fixed" + ArgName;
                                    println("            Object " + FxdArgName + " = FixArrayWithNullElement.fixObjectArraysAttributesForServer(" + ArgName + ");");
                                    println("            " + ArgName + " = (" + ArgName + " == null || " + FxdArgName + " == null) ? null : " + ArgName + ".getClass().cast(" + FxdArgName + ");");
                                }
                                else
                                {
                                    println("            FixArrayWithNullElement.fixObjectArraysAttributesForServer(" + ArgName + ");");
                                }
                            }
                        }
                    }
                    // The call passes arg0..argN in declared order; for a void method the result
                    // assignment is left out.
                    print("\t\t    " + (returnType.isVoid() ? "" : "result=") + userStub + "." + method.getName() + "(");
                    for (int j = 0; j < parameters.length; j++)
                    {
                        if (j > 0)
                            print(", ");
                        print("arg" + j);
                    }
                    println(");");

                    if (isJBoss())
                    {
                        // Only object results go through fixObjectArraysAttributesForClient and
                        // are cast back to the result's runtime class; primitive results stay as
                        // returned.
                        if (!returnType.isVoid() && !returnType.isPrimitive())
                        {
                            println("            Object fixedResult = FixArrayWithNullElement.fixObjectArraysAttributesForClient(result);");
                            println("            result = (result == null || fixedResult == null) ? null : result.getClass().cast(fixedResult);");
                        }
                    }

                    // Reached only when the call returned without throwing; clearing retry ends
                    // both loops, so the method returns.
                    println("               retry = false;");
                    println("         }");
                    // Only deadlock and timeout errors, matched by message id ignoring case, are
                    // retried. Any other AlleviaServerException is rethrown at once.
                    println("         catch(AlleviaServerException ds)");
                    println("         {");

                    println("           ex = ds;");
                    // The message id comes from the exception's DError. A null id is treated as
                    // empty, which fails both equalsIgnoreCase checks, so the exception is
                    // rethrown at once.
                    println("           String messageId=ds.getDError().getMessageId();");
                    println("           if (messageId==null) messageId=\"\";");
                    println();
                    println("           if (messageId.equalsIgnoreCase(IErrorMessageIDs.DB_DEADLOCK_FAILURE) || messageId.equalsIgnoreCase(IErrorMessageIDs.DB_TIMEOUT_FAILURE))");
                    println("           {");
                    // Attempts 0 to MAX_RETRY-2 log and try again. On the last attempt of a round
                    // the failure is logged, and it is thrown only in the final redo round
                    // (retrytime equal to getRedoRetry()-1). In any earlier round the inner loop
                    // ends and the outer loop starts the next round.
                    println("             if (i < (MAX_RETRY -1))");
                    println("             {");
                    println("               //log the exception and will try again");
                    println("               EventLog.logException(ds,this,\". Please ignore this error. This transaction is being re-executed \"+(i+1)+\" time(s).\");");
                    println("             }");
                    println("             else");
                    println("             {");
                    println("               //tried the max times and failed, log the exception and throw the exception");
                    println("               EventLog.logException(ds,this,\". All retries have failed for this transaction..\");");
                    println("               if(retrytime == ProxyFactory.getRedoRetry()-1)");
                    println("                   throw ds;");
                    println("             }");
                    println("           }");
                    println("           else");
                    println("           {");
                    println("              //other exception excluding database deadlock and timeout exception");
                    println("              throw ds;");
                    println("           }");
                    println("         }");

                    // RemoteException handling follows the server-exception branch above, but it
                    // matches a substring of the upper-cased message instead of an exact message
                    // id.
                    println("         catch(java.rmi.RemoteException ds)");
                    println("         {");

                    println("           ex = ds;");
                    // The message is upper-cased because the constants it is searched for are
                    // upper case; for example, a message containing "Database dead lock detected"
                    // matches DB_DEADLOCK_FAILURE.
                    println("           String messageId=ds.getMessage();");
                    println("           if (messageId==null) messageId=\"\";");
                    println("           else messageId=messageId.toUpperCase();");
                    println();
                    // On jboss, a message that contains the IllegalStateException class name, in
                    // any letter case, is retried as well.
                    if (isJBoss())
                        println("           if (messageId.indexOf(DB_DEADLOCK_FAILURE)>=0 || messageId.indexOf(DB_TIMEDOUT_FAILURE)>=0 || messageId.indexOf(JAVA_LANG_ILLEGALSTATEEXCEPTION)>=0)");
                    else
                        println("           if (messageId.indexOf(DB_DEADLOCK_FAILURE)>=0 || messageId.indexOf(DB_TIMEDOUT_FAILURE)>=0)");

                    println("           {");
                    println("             if (i < (MAX_RETRY -1))");
                    println("             {");
                    println("               //log the exception and will try again");
                    println("               EventLog.logException(ds,this,\". Please ignore this error. This transaction is being re-executed \"+(i+1)+\" times.\");");
                    println("             }");
                    println("             else");
                    println("             {");
                    println("               //tried the max times and failed, log the exception and throw the exception");
                    println("               EventLog.logException(ds,this,\". All retries have failed for this transaction..\");");
                    println("               if(retrytime == ProxyFactory.getRedoRetry()-1)");
                    println("                   throw ds;");
                    println("             }");
                    println("           }");
                    println("           else");
                    println("           {");
                    println("              //other exception excluding database deadlock and timeout exception");
                    println("              throw ds;");
                    println("           }");
                    println("         }");
                    println("      }");
                    println("    }");
                    // When getRedoRetry() is zero or more, a failed final round always throws, so
                    // reaching this return means one of the calls succeeded.
                    if (returnType.isVoid())
                        println("        return ;");
                    else
                        println("      return result;");
                }

                println("    }");
            }

            // The helper is appended once per class, after all interface methods and inside the
            // class body.
            printRandomInteger();
            println("}");
            // Closing the PrintStream also closes fos, which it wraps.
            out.flush();
            out.close();
            fos.flush();
            fos.close();
        }
    }

    /**
     * Writes <service>RMIImpl.java for each service into the rmiImpl directory beside soapImpl.
     * Like runSOAP, it needs that directory to exist and overwrites any existing file. Each
     * generated class calls an EJB that it obtains from a home interface found through JNDI.
     */
    private void runRMI(ArrayList serviceList) throws Exception
    {
        Method methods[];
        for (int i = 0; i < serviceList.size(); i++)
        {
            String service = (String) serviceList.get(i);
            File file = new File(codeHomeDir + "/Clients/ProxyFactory/src/com/allevia/plantops/proxies/" + appServer + "/rmiImpl");
            File f = new File(file, service + "RMIImpl.java");
            FileOutputStream fos = new FileOutputStream(f);
            out = new PrintStream(fos);
            Class clazz = Class.forName("com.allevia.plantops.common.services." + service);
            // Numbers the PrivilegedAction_N inner classes within one file. It restarts at zero
            // for each service and advances only for methods of non-System services, so names are
            // unique within each file.
            int actionClassCount = 0;

            println("/**");
            println(" * Auto-generated file - Please do not change");
            println(" */");
            println("package com.allevia.plantops.proxies." + appServer + ".rmiImpl;");
            println();
            println("import java.security.PrivilegedAction;");
            println("import java.rmi.RemoteException;");
            println();
            println("import javax.naming.InitialContext;");
            println("import javax.security.auth.Subject;");
            println();
            println("import com.allevia.plantops.common.exceptions.AlleviaServerException;");
            println("import com.allevia.plantops.common.services." + service + ";");
            if (isWebSphere())
                println("import com.allevia.plantops.proxies.websphere.RmiExecuteRetry;");
            else if (isWebLogic())
                println("import com.allevia.plantops.proxies.weblogic.RmiExecuteRetry;");
            else if (isJBoss())
                println("import com.allevia.plantops.proxies.jboss.RmiExecuteRetry;");

            // The home interface is expected in a subpackage named after the service, for example
            // sessionbeans.Order.OrderHome for a service named Order.
            println("import com.allevia.plantops.coreserver.sessionbeans." + service + "." +  service + "Home;");
            println("import com.allevia.plantops.proxies.EJBMethodResult;");
            println("import com.allevia.plantops.proxies.IServiceRMIImpl;");
            println("import com.allevia.plantops.proxies.ProxyFactoryCallback;");

            println();
            println("public class " + service + "RMIImpl");
            println("    implements IServiceRMIImpl, " + service );
            println("{");
            println("\tprivate " + service + " bean;");
            println("\tprivate Subject subject;");
            println("\tprivate String ejbHomeLookupString;");
            println("\tprivate InitialContext initialContext;");
            println("\tprivate boolean loggedIn = false;");
            println("\tprivate ProxyFactoryCallback callback;");
            println();
            // The JNDI name is this prefix followed by the lookup string given to the constructor:
            // "ejb/" on websphere and "/ejb/" on the other two servers.
            if (isWebSphere())
                println("\tprivate static String JNDI_CONTEXT_PREFIX = \"ejb/\";");
            else if (isWebLogic()|| isJBoss())
                println("\tprivate static String JNDI_CONTEXT_PREFIX = \"/ejb/\";");
            println();
            println("\tpublic " + service + "RMIImpl(InitialContext initialContext, String ejbHomeLookupString, ProxyFactoryCallback callback)");
            println("\t\tthrows Exception");
            println("\t{");
            println("\t\tthis.initialContext = initialContext;");
            println("\t\tthis.ejbHomeLookupString = ejbHomeLookupString;");
            println("\t\tthis.callback = callback;");
            // The System service looks up the home and creates the bean in the constructor,
            // without a Subject; every other service does this in _login.
            if (isInsecureService(service))
            {
                println("\t\tObject o = initialContext.lookup(JNDI_CONTEXT_PREFIX + ejbHomeLookupString);");
                // On websphere the looked-up object is cast to org.omg.CORBA.Object before
                // PortableRemoteObject.narrow; the other servers pass it in directly.
                println("\t\t" + service + "Home home = (" + service + "Home) javax.rmi.PortableRemoteObject.narrow(" + (isWebSphere() ? "(org.omg.CORBA.Object)" : "") + " o, " + service + "Home.class);");
                println("\t\tbean = (" + service + ") home.create();");
            }
            println("\t}");

            println();
            println("\tpublic void _login(Subject subject) throws Exception");
            println("\t{");
            // Stores the subject for later calls, then runs the lookup and create inside a
            // privileged action as that subject, using the server's own API: WSSubject.doAs,
            // Security.runAs or Subject.doAs.
            if (!isInsecureService(service))
            {
                println("\t\tthis.subject = subject;");
                if (isWebSphere())
                    print("\t\tObject o = com.ibm.websphere.security.auth.WSSubject.doAs");
                else if (isWebLogic())
                    print("\t\tObject o = weblogic.security.Security.runAs");
                else if (isJBoss())
                    print("\t\tObject o = javax.security.auth.Subject.doAs");
                println("(subject, new PrivilegedAction()");
                println("\t\t{");
                println("\t\t\tpublic Object run()");
                println("\t\t\t{");
                println("\t\t\t\ttry");
                println("\t\t\t\t{");
                println("\t\t\t\t\tObject o = initialContext.lookup(JNDI_CONTEXT_PREFIX + ejbHomeLookupString);");
                println("\t\t\t\t\t" + service + "Home home = (" + service + "Home) javax.rmi.PortableRemoteObject.narrow(" + (isWebSphere() ? "(org.omg.CORBA.Object)" : "") + " o, " + service + "Home.class);");
                println("\t\t\t\t\tbean = (" + service + ") home.create();");
                println("\t\t\t\t}");
                println("\t\t\t\tcatch (Exception e)");
                println("\t\t\t\t{");
                // A checked exception cannot leave PrivilegedAction.run, so it is returned as the
                // action's result and then rethrown by _login after the run-as call returns.
                println("\t\t\t\t\treturn e;");
                println("\t\t\t\t}");
                println("\t\t\t\treturn bean;");
                println("\t\t\t}");
                println("\t\t});");
                println("\t\tif (o instanceof Exception)");
                println("\t\t\tthrow (Exception) o;");
                // loggedIn becomes true only after the lookup and create have succeeded; a
                // returned exception is thrown before this line.
                println("\t\tthis.loggedIn = true;");
            }
            println("\t}");
            println();
            println("\tpublic void _logout() throws Exception");
            println("\t{");
            // _logout clears the subject and the bean along with the flag, so any later call needs
            // a new login.
            if (!isInsecureService(service))
            {
                println("\t\tthis.subject = null;");
                println("\t\tthis.bean = null;");
                println("\t\tthis.loggedIn = false;");
            }
            println("\t}");
            println();

            methods = clazz.getMethods();
            for (int m = 0; m < methods.length; m++)
            {
                Method method = methods[m];
                // Each generated method is preceded by a javadoc comment that holds only its name.
                println("    /**");
                print("     * ");
                println(method.getName());
                println("     */");
                Class[] exceptions = method.getExceptionTypes();
                Class[] parameters = method.getParameterTypes();
                Type returnType = new Type(method.getReturnType());
                print("    public " + returnType + " " + method.getName());
                if (parameters.length == 0)
                {
                    println("()");
                }
                else
                {
                    println("(");
                    for (int j = 0; j < parameters.length; j++)
                    {
                        if (j > 0)
                            println(",");
                        print("        ");
                        print(new Type(parameters[j]).toString());
                        print(" arg" + j);
                    }
                    println(")");
                }
                if (exceptions.length > 0)
                {
                    print("        throws ");
                    for (int j = 0; j < exceptions.length; j++)
                    {
                        if (j > 0)
                            print(", ");
                        print(exceptions[j].getName());
                    }
                }
                println();
                // System methods call the bean directly with the same arguments, with no login
                // check and no wrapping.
                if (isInsecureService(service))
                {
                    println("    {");
                    if (!returnType.isVoid())
                        print("\t\treturn ");
                    else
                        print("\t\t");

                    print("bean." + method.getName() + "(");
                    for (int j = 0; j < parameters.length; j++)
                    {
                        if (j > 0)
                            print(", ");
                        print("arg" + j);
                    }
                    println(");");

                    println("\t}");
                    println();
                }
                else
                {
                    println("    {");
                    println("        if (!loggedIn)");
                    println("        \tthrow new RuntimeException(\"Not logged in\");");
                    // Non-System methods capture their arguments in a new PrivilegedAction_N and
                    // pass it, with the stored subject, to callback.run, whose result the
                    // generated code casts to EJBMethodResult.
                    println("        PrivilegedAction_" + actionClassCount + " method =");
                    print("            new PrivilegedAction_" + actionClassCount);
                    if (parameters.length == 0)
                    {
                        println("();");
                    }
                    else
                    {
                        println("(");
                        for (int j = 0; j < parameters.length; j++)
                        {
                            if (j > 0)
                                println(",");
                            print("                arg" + j);
                        }
                        println(");");
                    }
                    // The result is unpacked in a fixed order: a server exception is thrown first,
                    // then a remote exception, and only then is the value returned.
                    println("        EJBMethodResult out = (EJBMethodResult) callback.run(subject, method);");
                    println("        if (null != out.getServerException())");
                    println("        {");
                    println("            throw out.getServerException();");
                    println("        }");
                    println("        if (null != out.getRemoteException())");
                    println("        {");
                    println("            throw out.getRemoteException();");
                    println("        }");

                    // Casts the boxed result back to the return type. For int this prints
                    // ((Integer)(out.getResult())).intValue(); for a String array it prints
                    // (java.lang.String[])(out.getResult()).
                    if (!returnType.isVoid())
                        println("        return " + returnType.getObjectToPrimitivePrefix() + "(out.getResult())" + returnType.getObjectToPrimitiveSuffix() + ";");
                    println("    }");
                    println();
                    // A non-static inner class, so its run() can reach the enclosing proxy's bean
                    // field; one is emitted right after the method that creates it.
                    println("\tclass PrivilegedAction_" + actionClassCount + " implements PrivilegedAction");
                    println("\t{");

                    // Fields for parameters
                    for (int j = 0; j < parameters.length; j++)
                    {
                        // One field per parameter, named like the method's parameters, so the call
                        // text emitted in run() reads these fields directly.
                        println("        " + new Type(parameters[j]).toString() + " arg" + j + ";");
                    }

                    println();
                    // The post-increment here is the only place the counter advances, after the
                    // method body above has already used the same number.
                    print("\t\tPrivilegedAction_" + actionClassCount++);
                    if (parameters.length == 0)
                        println("()");
                    else
                    {
                        println("(");
                        for (int j = 0; j < parameters.length; j++)
                        {
                            if (j > 0)
                            {
                                println(",");
                            }
                            print("            ");
                            print(new Type(parameters[j]).toString());
                            print(" arg" + j);
                        }
                        println(")");
                    }
                    println("\t\t{");
                    for (int j = 0; j < parameters.length; j++)
                    {
                        println("            this.arg" + j + " = arg" + j + ";");
                    }
                    println("\t\t}");
                    println("");
                    println("\t\tpublic Object run()");
                    println("\t\t{");
                    println("\t\t\tObject result = null;");
                    println("\t\t\ttry");
                    println("\t\t\t{");
                    print("\t\t\t\t");
                    // A primitive result is boxed for the Object variable, for example by wrapping
                    // an int call in new Integer(...); an object result is stored as it is.
                    if (!returnType.isVoid())
                        print("result = " + returnType.getPrimitiveToObjectPrefix());
                    print("bean." + method.getName());
                    if (parameters.length == 0)
                        print("()");
                    else
                    {
                        println("(");
                        for (int j = 0; j < parameters.length; j++)
                        {
                            if (j > 0)
                            {
                                println(",");
                            }
                            print("                    arg" + j);
                        }
                        print(")");
                    }
                    if (!returnType.isVoid())
                        print(returnType.getPrimitiveToObjectSuffix());
                    println(";");
                    println("\t\t\t}");
                    // The server exception and RemoteException are returned inside EJBMethodResult
                    // for the calling method to throw. Any other exception leaves run as a
                    // RuntimeException with the original as its cause. The Exception catch has to
                    // stay last, because a broader catch ahead of a narrower one does not compile.
                    println("\t\t\tcatch (AlleviaServerException e)");
                    println("\t\t\t{");
                    println("\t\t\t\te.printStackTrace();");
                    println("\t\t\t    return new EJBMethodResult (result, e);");
                    println("\t\t\t}");
                    println("\t\t\tcatch (RemoteException e)");
                    println("\t\t\t{");
                    println("\t\t\t\te.printStackTrace();");
                    println("\t\t\t    return new EJBMethodResult (result, e);");
                    println("\t\t\t}");
                    println("\t\t\tcatch (Exception e)");
                    println("\t\t\t{");
                    println("\t\t\t\te.printStackTrace();");
                    println("\t\t\t    throw new RuntimeException(e.getMessage(), e);");
                    println("\t\t\t}");
                    // On success the result, which is null for void methods, is wrapped with no
                    // exception.
                    println("\t\t\treturn new EJBMethodResult(result);");
                    println("\t\t}");
                    println("\t}");
                }
                println();
            }

            println("}");
            out.flush();
            out.close();
            fos.flush();
            fos.close();
        }
    }

    /**
     * Exact, case-sensitive match against the value that main validated.
     */
    boolean isWebSphere()
    {
        return "websphere".equals(appServer);
    }

    boolean isWebLogic()
    {
        return "weblogic".equals(appServer);
    }

    boolean isJBoss()
    {
        return "jboss".equals(appServer);
    }

    /**
     * Thin wrappers over out, so the generator code can print without naming the stream it
     * currently points to.
     */
    void print(String s)
    {
        out.print(s);
    }

    void println()
    {
        out.println();
    }

    void println(String s)
    {
        out.println(s);
    }

    /**
     * Only the service named System, in any letter case, matches. It gets its connection at
     * construction time and no login checks in either generated class.
     */
    private static boolean isInsecureService(String name)
    {
        return (name.equalsIgnoreCase("System"));
    }

    /**
     * Wraps a reflected Class so it can be printed as Java source and used to build boxing and
     * unboxing snippets; a new Type is made for each return or parameter type as needed.
     */
    class Type
    {
        Class clazz;

        Type(Class clazz)
        {
            this.clazz = clazz;
            // Tries to load each non-primitive class and reports an unloadable one on standard
            // error. The failure is only printed, so generation continues.
            if (!this.clazz.isPrimitive())
            {
                try
                {
                    Class.forName(this.clazz.getName());
                }
                catch (Exception e)
                {
                    System.err.println("can't load non primitive class: " + this.clazz.getName());
                }
            }
        }

        /**
         * Converts reflective names of one-dimensional arrays to source form: "[I" becomes int[],
         * and "[Ljava.lang.String;" loses its first two and last characters to give
         * java.lang.String[]. Names of non-array types are returned unchanged.
         */
        public String toString()
        {
            String name = clazz.getName();
            if (0 == name.compareTo("[S"))
                name = "short";
            else if (0 == name.compareTo("[J"))
                name = "long";
            else if (0 == name.compareTo("[I"))
                name = "int";
            else if (0 == name.compareTo("[Z"))
                name = "boolean";
            else if (name.startsWith("[L"))
                name = name.substring(2, name.length() - 1);
            else if (name.startsWith("[B"))
                name = "byte";
            else if (name.startsWith("[C"))
                name = "char";
            else if (name.startsWith("[D"))
                name = "double";
            else if (name.startsWith("[F"))
                name = "float";
            // The brackets are added for every array class, after the element name has been
            // resolved above.
            if (clazz.isArray())
                name += "[]";
            return name;
        }

        /**
         * void has its own Class object, named "void", and this check compares against that name.
         */
        boolean isVoid()
        {
            return 0 == clazz.getName().compareTo("void");
        }

        /**
         * True for the eight primitive types and also for void.
         */
        boolean isPrimitive()
        {
            return clazz.isPrimitive();
        }

        /**
         * Builds the start of an unboxing cast. For a primitive it opens a cast to the wrapper
         * class plus one extra parenthesis, which getObjectToPrimitiveSuffix closes; for an object
         * type it is a plain cast to its source name.
         */
        String getObjectToPrimitivePrefix()
        {
            if (clazz.isPrimitive())
                return "((" + getPrimitiveObjectName() + ")";
            else
                return "(" + toString() + ")";
        }

        /**
         * For long this returns ").longValue()", closing the extra parenthesis opened by the
         * prefix.
         */
        String getObjectToPrimitiveSuffix()
        {
            if (!clazz.isPrimitive())
                return "";
            return ")." + getPrimitiveAccessor();
        }

        /**
         * Opens a wrapper constructor call for primitives, such as "new Double(", and is empty for
         * objects; getPrimitiveToObjectSuffix supplies the matching close.
         */
        String getPrimitiveToObjectPrefix()
        {
            if (clazz.isPrimitive())
                return "new " + getPrimitiveObjectName() + "(";
            else
                return "";
        }

        String getPrimitiveToObjectSuffix()
        {
            if (!clazz.isPrimitive())
                return "";
            return ")";
        }

        /**
         * Builds the unboxing method name from the primitive name, so boolean gives booleanValue()
         * and char gives charValue(); the result is meaningful only for primitives.
         */
        String getPrimitiveAccessor()
        {
            return clazz.getName() + "Value()";
        }

        /**
         * Maps each primitive type name to its wrapper class name; any other name, including void,
         * yields an empty string.
         */
        String getPrimitiveObjectName()
        {
            if (0 == clazz.getName().compareTo("long"))
                return "Long";
            else if (0 == clazz.getName().compareTo("short"))
                return "Short";
            else if (0 == clazz.getName().compareTo("int"))
                return "Integer";
            else if (0 == clazz.getName().compareTo("boolean"))
                return "Boolean";
            else if (0 == clazz.getName().compareTo("float"))
                return "Float";
            else if (0 == clazz.getName().compareTo("double"))
                return "Double";
            else if (0 == clazz.getName().compareTo("char"))
                return "Character";
            else if (0 == clazz.getName().compareTo("byte"))
                return "Byte";
            else
                return "";
        }
    }
}
