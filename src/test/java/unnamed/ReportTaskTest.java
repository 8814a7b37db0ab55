package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class ReportTaskTest {
    @Test
    public void storesTheResultOfAPendingSourceAndTurnsAnErrorIntoAFailure() {
        ReportRegistry registry = new ReportRegistry();
        RuntimeException error = new RuntimeException("refused");
        ReportSource failing = () -> { throw error; };
        registry.pending.add(failing);
        assertEquals(-1L, new ReportTask("connect", failing, registry).execute());
        ReportResult result = (ReportResult) registry.results.poll();
        assertSame(error, result.error);
        assertEquals(2, result.code);
        ReportSource gone = () -> new ReportResult(null, null, 0);
        new ReportTask("connect", gone, registry).execute();
        assertTrue(registry.results.isEmpty());
    }
}
