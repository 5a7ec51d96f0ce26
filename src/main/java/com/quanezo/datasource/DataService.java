/*
 * Declares a contract for a named data source that adds Hazelcast Jet batch stages for data and
 * metadata to a pipeline, and answers detail and connection queries with maps.
 */
package com.quanezo.datasource;

import com.hazelcast.jet.pipeline.BatchStage;
import com.hazelcast.jet.pipeline.Pipeline;

import java.util.Map;

public interface DataService {
    String name();

    /**
     * Returns a stage attached to the given pipeline; source, input and config all arrive as
     * untyped string-keyed maps.
     */
    BatchStage<Object> getData(
            Pipeline pipeline,
            Map<String, Object> source,
            Map<String, Object> inputData,
            Map<String, Object> config);

    BatchStage<Object> getMetaData(
            Pipeline pipeline,
            Map<String, Object> source,
            Map<String, Object> inputData,
            Map<String, Object> config);

    Map<String, Object> getDataSourceDetails(
            Map<String, Object> source,
            Map<String, Object> inputData);

    Map<String, Object> testConnection(Map<String, Object> source);

}
