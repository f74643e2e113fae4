/*
 * Gives out pooled JDBC connections by alias through the shared DataSourceManager and reads a
 * connection's database metadata, turning each failure into a CustomException flagged with this
 * class's name.
 */
package dev.common.db;

import dev.common.db.config.DataSourceManager;
import dev.common.util.CustomException;
import dev.common.util.OsInfo;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.util.Hashtable;

public class DbManager{
	private static DbManager me;
	private DataSourceManager dsmgr;
	
	public DbManager() {
		dsmgr=DataSourceManager.getInstance();
	}
	/**
	 * Creates the shared instance on the first call; synchronized so concurrent first calls make
	 * only one.
	 */
	public static synchronized DbManager getInstance()
	throws CustomException{
		if(me==null) me=new DbManager();
		return me;
	}
   public Connection getConnection(String connectionAlias)
	throws CustomException {
		Connection con= null ;
		try {
			con=dsmgr.getDataSource(connectionAlias).getConnection();
		} catch (Exception ex) {
			throw new CustomException("dev.common.db.DbManager", ex );
		}
		return con;
	}//连接池中取得可用连接

    public Hashtable getDbInfo(Connection con)
	throws CustomException {
		Hashtable property = null;
		try {
			// Hashtable rejects null values, so a driver returning null for any of these items
			// makes put throw and the whole call fail with CustomException.
			property = new Hashtable();
			DatabaseMetaData dm = con.getMetaData();
			property.put(OsInfo.DATABASE_PRODUCT_NAME, dm.getDatabaseProductName());
			property.put(OsInfo.DATABASE_PRODUCT_VERSION, dm.getDatabaseProductVersion());
			property.put(OsInfo.DRIVER_NAME, dm.getDriverName());
			property.put(OsInfo.DRIVER_VERSION, dm.getDriverVersion());
			property.put(OsInfo.DATABASE_URL, dm.getURL());
			property.put(OsInfo.DATABASE_USER_NAME, dm.getUserName());
			dm = null;
		} catch (Exception ex) {
			throw new CustomException("dev.common.db.DbManager", ex );
		}
		return property;
	}//获取数据库信息
	
	
}
