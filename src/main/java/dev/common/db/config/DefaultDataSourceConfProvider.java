/*
 * Builds the connection settings for every data source listed in the shared file configuration.
 * The ids come from the keys under dbpool.DBType. Each id's URL, driver class, user name and
 * password are read from keys that end in that id. A configuration read error becomes an unchecked
 * RuntimeException, and the original exception is only logged.
 */
package dev.common.db.config;

import com.newland.configlib.client.FileConfigClient;
import com.newland.configlib.exception.FileConfigException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *
 * <p>Description: 默认的数据源配置项提供者</p>
 *
 */
public class DefaultDataSourceConfProvider implements DataSouceConfProvider {
    private Log log = LogFactory.getLog(DefaultDataSourceConfProvider.class);
    private FileConfigClient fcc = null;

    public DefaultDataSourceConfProvider() {
        fcc = FileConfigClient.createInstance();
    }

    /**
     * 从统一配置中，获取数据库的连接池配置项信息
     * @return 所有数据源的配置信息
     */
    public DataSourceConfig[] getDSConfigs() {
        DataSourceConfig[] confs = null;
        try {
            List idlist = new ArrayList();
            // Only the keys of this map are used. Their iteration order sets the order of the
            // returned array, and an empty map yields an empty array, so then no id can be found.
            Map dbs = fcc.getConfigValues("dbpool.DBType");
            Iterator iter = dbs.keySet().iterator();
            while (iter.hasNext()) {
                String key = iter.next().toString();
                // The id is the text after the last dot, e.g. dbpool.DBType.orders gives orders; a
                // key with no dot is used whole.
                String id = key.substring(key.lastIndexOf(".") + 1);
                idlist.add(id);
            }

            confs = new DataSourceConfig[idlist.size()];
            for (int i = 0; i < idlist.size(); i++) {
                String id = idlist.get(i).toString();
                DataSourceConfig dsf = new DataSourceConfig();
                dsf.setId(id);
                dsf.setConnUrl(fcc.getConfigValue(new StringBuffer("dbpool.ConnectionUrl.").append(id).toString()));
                dsf.setDriverClassName(fcc.getConfigValue(new StringBuffer("dbpool.DriverClass.").append(id).toString()));
                dsf.setUserName(fcc.getConfigValue(new StringBuffer("dbpool.UserName.").append(id).toString()));
                dsf.setPassword(fcc.getConfigValue(new StringBuffer("dbpool.Password.").append(id).toString()));

                confs[i] = dsf;
            }
        }catch (FileConfigException e) {
            log.error("读取统一配置信息出错！",e);
            throw new RuntimeException("读取数据库连接池配置信息出错！");
        }
        if (confs == null){
            throw new RuntimeException("读取数据库连接池配置信息出错！");
        }
        return confs;
    }

}
