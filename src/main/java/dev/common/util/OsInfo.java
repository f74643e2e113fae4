/*
 * Collects JVM, operating-system and locale details as Hashtable snapshots keyed by the property
 * names defined here. It also holds string constants shared with other classes, such as the
 * metadata keys DbManager.getDbInfo uses. Each reader wraps any exception in CustomException
 * flagged dev.common.util.OSInfo.
 */
package dev.common.util;

import java.text.DateFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

public class OsInfo {
	/**
	 * Placeholder text returned by CustomException.getFlag when no nested CustomException is
	 * wrapped.
	 */
	public final static String NULL_STRING="NULL";
    public static final String[] NULL_STRINGS = {NULL_STRING};
	public final static Vector NULL_VECTOR=new Vector();
	/**
	 * DDL for a table pairing a message id with a message text column of length 2000.
	 */
	public final static String MESSAGE_TABLE_SQL="create table message (message_id varchar2(50),message_info varchar2(2000))";
	/**
	 * Keys under which DbManager.getDbInfo stores each connection metadata item; each value equals
	 * its constant's name.
	 */
	public final static String DATABASE_PRODUCT_NAME="DATABASE_PRODUCT_NAME";
	public final static String DATABASE_PRODUCT_VERSION="DATABASE_PRODUCT_VERSION";
	public final static String DRIVER_NAME="DRIVER_NAME";
	public final static String DRIVER_VERSION="DRIVER_VERSION";
	public final static String DATABASE_URL="DATABASE_URL";
	public final static String DATABASE_USER_NAME="DATABASE_USER_NAME";
	/**
	 * Fully qualified class names of JNDI initial-context factory implementations.
	 */
	public final static String SWIFT_MQ="com.swiftmq.jndi.InitialContextFactoryImpl";
	public final static String WEBSPHERE="com.ibm.websphere.naming.WsnInitialContextFactory";
	public final static String LDAP="com.sun.jndi.ldap.LdapCtxFactory";
	public final static String WEBLOGIC="weblogic.jndi.WLInitialContextFactory";
	public final static String JNDI="com.sun.jndi.fscontext.RefFSContextFactory";
	/**
	 * Standard Java system property names; each one serves both as the System.getProperty argument
	 * and as the key in the returned table.
	 */
	public final static String SUN_BOOT_LIBRARY_PATH="sun.boot.library.path";
	public final static String JAVA_RUNTIME_VERSION="java.runtime.version";
	public final static String JAVA_CLASS_VERSION="java.class.version";
	public final static String JAVA_HOME_PATH="java.home";
	public final static String JAVA_CLASS_PATH="java.class.path";
	public final static String SUN_CPU_ENDIAN="sun.cpu.endian";
	public final static String SUN_CPU_ISALIST="sun.cpu.isalist";
	public final static String JAVA_AWT_GRAPHICSENV="java.awt.graphicsenv";
	public final static String OS_NAME="os.name";
	public final static String OS_VERSION="os.version";
	public final static String SUN_ARCH_DATA_MODEL="sun.arch.data.model";
	public final static String USER_NAME="user.name";
	public final static String USER_HOME_PATH="user.home";
	public final static String USER_CURRENT_DIR="user.dir";
	public final static String TEMP_DIR_PATH="java.io.tmpdir";
	public final static String TIME_ZONE="user.timezone";
	public final static String FILE_ENCODE="file.encoding";
	public final static String USER_LANGUAGE="user.language";
	public final static String PATH_SEPARATOR="path.separator";
	public final static String FILE_SEPARATOR="file.separator";

	
	/**
	 * System.getProperty returns null for a property the running JVM does not define, as the sun.*
	 * ones may be, and Hashtable.put rejects null values. So one absent property makes the whole
	 * call fail with CustomException rather than return a partial table.
	 */
	public static Hashtable getJvmBasicInfo() throws CustomException{
	 Hashtable property=new Hashtable();
	 try{
		property.put(SUN_BOOT_LIBRARY_PATH,System.getProperty(SUN_BOOT_LIBRARY_PATH));
		property.put(JAVA_RUNTIME_VERSION,System.getProperty(JAVA_RUNTIME_VERSION));
		property.put(JAVA_CLASS_VERSION,System.getProperty(JAVA_CLASS_VERSION));
		property.put(JAVA_HOME_PATH,System.getProperty(JAVA_HOME_PATH));
		property.put(JAVA_CLASS_PATH,System.getProperty(JAVA_CLASS_PATH));
		property.put(SUN_CPU_ENDIAN,System.getProperty(SUN_CPU_ENDIAN));
		property.put(SUN_CPU_ISALIST,System.getProperty(SUN_CPU_ISALIST));
		property.put(JAVA_AWT_GRAPHICSENV,System.getProperty(JAVA_AWT_GRAPHICSENV));
	 }catch(Exception ex){
		throw new CustomException("dev.common.util.OSInfo", ex);
	 }
	return property;
	}
	/**
	 * Same pattern for operating-system and user properties, with the same null rule for each
	 * entry.
	 */
	public static Hashtable getOsBasicInfo() throws CustomException{
	 Hashtable property=new Hashtable();
	 try{
		property.put(OS_NAME,System.getProperty(OS_NAME));
		property.put(OS_VERSION,System.getProperty(OS_VERSION));
		property.put(SUN_ARCH_DATA_MODEL,System.getProperty(SUN_ARCH_DATA_MODEL));
		property.put(USER_NAME,System.getProperty(USER_NAME));
		property.put(USER_HOME_PATH,System.getProperty(USER_HOME_PATH));
		property.put(USER_CURRENT_DIR,System.getProperty(USER_CURRENT_DIR));
		property.put(TEMP_DIR_PATH,System.getProperty(TEMP_DIR_PATH));
		property.put(TIME_ZONE,System.getProperty(TIME_ZONE));
		property.put(FILE_ENCODE,System.getProperty(FILE_ENCODE));
		property.put(USER_LANGUAGE,System.getProperty(USER_LANGUAGE));
		property.put(PATH_SEPARATOR,System.getProperty(PATH_SEPARATOR));
		property.put(FILE_SEPARATOR,System.getProperty(FILE_SEPARATOR));
	 }catch(Exception ex){
		throw new CustomException("dev.common.util.OSInfo", ex);
	 }
	return property;
	}
	
	
	/**
	 * Returns null for an undefined property; a null or empty name, or a security manager refusing
	 * access, throws inside System.getProperty and is rethrown as CustomException.
	 */
	public static String getSpecifyInfo(String propertyname ) throws CustomException{
		try{
			return System.getProperty(propertyname);
		}catch (Exception ex){
			 throw new CustomException("dev.common.util.OSInfo", ex);
		}
	}
	
	/**
	* getAllLocaleInfo
	*
	* @return Hashtable
	* @throws CustomException
	*/
	public static Hashtable getAllLocaleInfo() throws CustomException{
	  Hashtable property=new Hashtable();
	  try{
		// Maps each locale's code string to its display name in the default locale, e.g. en_US to
		// English (United States) when the default locale is English.
		Locale[] list=DateFormat.getAvailableLocales();
		for (int i=0;i<list.length;i++)
			property.put(list[i].toString(),list[i].getDisplayName());
	  
	  }catch(Exception ex){
		throw new CustomException("dev.common.util.OSInfo", ex);
	  }
	return property;
	}
	
}
