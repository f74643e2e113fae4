/*
 * Reads pool tuning values from config.properties on the classpath and answers lookups with a
 * fallback from the exact key to a Default key, converting each value from Latin-1 to GBK text.
 * The file is read once per instance, in the constructor.
 */
package dev.common.db.config;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DbPoolConfig {
    static Log log = LogFactory.getLog(DbPoolConfig.class);
    private Properties selfconf;

    public DbPoolConfig() {
        initconfig();
    }

    //读取本地的配置文件
    private void initconfig() {
        selfconf = new Properties();
        // Loaded from the classpath root. A missing file or a read error is logged and leaves the
        // table empty.
        InputStream is = DbPoolConfig.class.getClassLoader().getResourceAsStream("config.properties");
        try {
            if (is == null) throw new IOException("config.properties not found");
            selfconf.load(is);
        } catch (IOException ex) {
            log.error("读取本地的数据库连接池配置项出错!", ex);
        } finally {
            try {
                if (is != null) is.close();
            } catch (IOException ex) {
            }
        }
    }

    /**
     * Properties.load reads the stream as ISO-8859-1, one char per byte, so encoding back with
     * that charset restores the raw file bytes, which are then decoded as GBK; null input gives
     * null.
     */
    private String iso8859toGBK(String str){
        if(str!=null){
            try {
                return new String(str.getBytes("iso-8859-1"), "GBK");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
                return null;
            }
        }else{
            return null;
        }
    }
    
    public String getSelfconf(String key){
        String value = selfconf.getProperty(key);
        if (value != null) {
            return iso8859toGBK(value);
        }else{
            // Drops the last dot-separated segment, e.g. dbpool.maxConnections.orders falls back
            // to dbpool.maxConnections.Default; a key with no dot makes substring throw
            // StringIndexOutOfBoundsException.
            String defkey = new StringBuffer(key.substring(0, key.lastIndexOf("."))).append(".Default").toString();
            value = selfconf.getProperty(defkey);
            if (value != null) {
                return iso8859toGBK(value);
            }else{
                return null;
            }
        }
        
    }
}
