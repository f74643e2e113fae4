// Stand-in for the deployment's unified configuration client, which is not available here.
// The configuration is the properties file named by the system property fileconfig.file,
// read each time a value is asked for.
package com.newland.configlib.client;

import com.newland.configlib.exception.FileConfigException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class FileConfigClient {

    public static FileConfigClient createInstance() {
        return new FileConfigClient();
    }

    private Properties load() throws FileConfigException {
        String file = System.getProperty("fileconfig.file");
        Properties props = new Properties();
        try {
            if (file == null) {
                throw new IOException("system property fileconfig.file is not set");
            }
            InputStream is = new FileInputStream(file);
            try {
                props.load(is);
            } finally {
                is.close();
            }
        } catch (IOException ex) {
            throw new FileConfigException("cannot read the configuration " + file, ex);
        }
        return props;
    }

    /**
     * @return every key that starts with prefix + ".", mapped to its value
     */
    public Map getConfigValues(String prefix) throws FileConfigException {
        Properties props = load();
        Map values = new HashMap();
        Iterator iter = props.keySet().iterator();
        while (iter.hasNext()) {
            String key = iter.next().toString();
            if (key.startsWith(prefix + ".")) {
                values.put(key, props.getProperty(key));
            }
        }
        return values;
    }

    /**
     * @return the value of key, or null when it is absent
     */
    public String getConfigValue(String key) throws FileConfigException {
        return load().getProperty(key);
    }
}
