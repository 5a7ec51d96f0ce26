/*
 * Declares a writer keyed by data set name that takes a client script, column metadata, an array
 * start with its columns, individual data items and a closing response.
 */
package com.quanezo.datasource;

import java.util.List;
import java.util.Map;

public interface MainWriter {

    void setClientScript(
            Map<String, Object> clientScript);

    void setMetaData(
            Map<String, Object> columns,
            String dataSetName);

    void beginDataArray(
            String dataSetName,
            List<Map<String, Object>> columns);

    void wrtieInFileArray(
            Object data,
            String dataSetName);
    void finalWriter(
            Map<String, Object> response,
            String dataSetName);
}
