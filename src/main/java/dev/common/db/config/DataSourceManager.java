/*
 * Keeps one connection pool per data-source id. The eagerly built singleton reads every source's
 * connection settings once, when the class is initialized. getDataSource builds a DBCP
 * BasicDataSource for an id on its first request and returns the cached one afterwards. Pool sizes
 * are read separately, from DbPoolConfig.
 */
package dev.common.db.config;

import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.commons.dbcp.BasicDataSource;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DataSourceManager {
    static Log log = LogFactory.getLog(DataSourceManager.class);
    private static DataSourceManager dsm = new DataSourceManager();
    private Map dsmap = new HashMap();
    private DbPoolConfig poolconf = new DbPoolConfig();
    private DataSourceConfig[] confs = null;
    
    //特有的方法，用来产生具体的datasource
    private DataSource initDataSource(String id) {
        // Linear search over the configured ids; an id that is not found returns null and is not
        // cached, so each later request searches again.
        for(int i=0;i<confs.length;i++){
            if (confs[i].getId().equals(id)){
                log.info(new StringBuffer("初始化数据库链接池：").append(id).toString());
                BasicDataSource ds = new BasicDataSource();
                ds.setUrl(confs[i].getConnUrl());
                ds.setDriverClassName(confs[i].getDriverClassName());
                ds.setUsername(confs[i].getUserName());
                ds.setPassword(confs[i].getPassword());
                // Each pool size needs an entry for the id or a Default entry, e.g. id orders
                // reads dbpool.initConnections.orders and then dbpool.initConnections.Default; if
                // both are missing, parseInt gets null and throws NumberFormatException.
                ds.setInitialSize(Integer.parseInt(poolconf.getSelfconf(new StringBuffer("dbpool.initConnections.").append(confs[i].getId()).toString())));
                ds.setMaxActive(Integer.parseInt(poolconf.getSelfconf(new StringBuffer("dbpool.maxConnections.").append(confs[i].getId()).toString())));
                this.dsmap.put(confs[i].getId(),ds);
                return ds;
            }
        }      
        return null;
    }
    
    
    /**
     * A configuration read failure throws RuntimeException here, during static initialization of
     * the class, so the class cannot be initialized.
     */
    private DataSourceManager() {
        DataSouceConfProvider dscp = new DefaultDataSourceConfProvider();
        confs = dscp.getDSConfigs();
    }

    
    public static synchronized DataSourceManager getInstance(){
        return dsm;
    }
    
    /**
     * Synchronized so two threads asking for a new id cannot build two pools for it.
     */
    public synchronized DataSource getDataSource(String id){
        Object obj = dsmap.get(id);
        if (obj == null){
           return initDataSource(id);
        }else{
            return (DataSource)obj;
        }
    }
}
