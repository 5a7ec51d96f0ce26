/*
 * Declares data source operations that each take a single request map and return a result map,
 * with no pipeline involved.
 */
package com.quanezo.datasource;

import java.util.Map;

public interface IEDatasource {

    Map<String, Object> getData(Map<String, Object> requestData);

    Map<String, Object> getMetaData(Map<String, Object> requestData);

    Map<String, Object> getObjects(Map<String, Object> requestData);

    Map<String, Object> testConnection(Map<String, Object> requestData);
}
