/*
 * Checks that a DataService's stage runs as a Jet job and reaches a MainWriter: ListService turns
 * the source's rows list into a batch stage, the job sinks it into a Hazelcast list, and the test
 * replays that list into this class's rows map.
 */
package com.quanezo.datasource;

import com.hazelcast.core.*;
import com.hazelcast.jet.pipeline.*;
import com.hazelcast.jet.pipeline.test.*;
import org.junit.Test;

import java.util.*;

import static org.junit.Assert.*;

/** Runs a DataService as a Jet job into this MainWriter. */
public class ExampleTest implements MainWriter {
    /**
     * Keyed by dataset name and filled only by wrtieInFileArray, since the other writer callbacks
     * ignore their input.
     */
    final Map<String, List<Object>> rows = new HashMap<>();

    public void setClientScript(Map<String, Object> clientScript) {
    }

    public void setMetaData(
            Map<String, Object> columns,
            String dataSetName) {
    }

    public void beginDataArray(
            String dataSetName,
            List<Map<String, Object>> columns) {
    }

    public void wrtieInFileArray(
            Object data,
            String dataSetName) {
        // The first row for a name creates its list, and later rows append in call order.
        rows.computeIfAbsent(dataSetName, name -> new ArrayList<>()).add(data);
    }

    public void finalWriter(
            Map<String, Object> response,
            String dataSetName) {
    }

    @Test
    public void runsDataAsJetJobIntoWriter() {
        List<Object> given = List.of(Map.of("id", 1), Map.of("id", 2));
        HazelcastInstance member = Hazelcast.newHazelcastInstance();
        try {
            Pipeline pipeline = Pipeline.create();
            new ListService().getData(
                    pipeline,
                    Map.of("rows", given),
                    Map.of(),
                    Map.of()).writeTo(Sinks.list("out"));
            // join blocks until the batch job ends, so the sink list is complete before it is
            // read.
            member.getJet().newJob(pipeline).join();
            member.getList("out").forEach(row -> wrtieInFileArray(row, "people"));
            assertEquals(given.size(), rows.get("people").size());
            // Comparing as sets ignores the order the sink received items in.
            assertEquals(new HashSet<>(given), new HashSet<>(rows.get("people")));
        } finally {
            member.shutdown();
        }
    }
}

class ListService implements DataService {
    public String name() {
        return "list";
    }

    public BatchStage<Object> getData(
            Pipeline pipeline,
            Map<String, Object> source,
            Map<String, Object> inputData,
            Map<String, Object> config) {
        // The rows value must be a List, or this cast throws ClassCastException.
        return pipeline.readFrom(TestSources.items((List<?>) source.get("rows")));
    }

    public BatchStage<Object> getMetaData(
            Pipeline pipeline,
            Map<String, Object> source,
            Map<String, Object> inputData,
            Map<String, Object> config) {
        // Emits the source map's keys, not metadata drawn from the rows.
        return pipeline.readFrom(TestSources.items(source.keySet().toArray()));
    }

    public Map<String, Object> getDataSourceDetails(
            Map<String, Object> source,
            Map<String, Object> inputData) {
        return source;
    }

    public Map<String, Object> testConnection(Map<String, Object> source) {
        // True only when the source has a rows key, whatever its value.
        return Map.of("connected", source.containsKey("rows"));
    }
}
