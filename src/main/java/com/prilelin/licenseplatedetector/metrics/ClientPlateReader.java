/*
 * Models the client-side plate reader statistics for one session: a reader part giving the plate
 * histogram, average latency and frame count, and a detector part giving the state histogram, its
 * thresholds and its own counts. Each part can be built from a live reader or detector, whose
 * latency and count it copies, or from explicit values. Both parts reorder their histogram through
 * MapUtils.sortByValue and take its first key as the chosen value, so that helper's ordering
 * decides which plate or state is reported. All three types define equals, hashCode and toString
 * over all their fields.
 */
package com.prilelin.licenseplatedetector.metrics;

import com.prilelin.licenseplatedetector.detector.MftDetector;
import com.prilelin.licenseplatedetector.detector.SnippetPlateReader;
import com.prilelin.licenseplatedetector.util.MapUtils;

import java.util.Map;

public class ClientPlateReader {

    public final String uuid;
    public final Reader reader;
    public final double finalSnapScaleFactor;
    public final Detector detector;
    public final String version;

    public static class Reader {
        public final double averageProcessingTime;
        public final Map<String, Double>  plateHistogram;
        public final String plate;
        public final int framesProcessed;

        /**
         * Copies the reader's average latency and read count at construction time; later reads are
         * not reflected.
         */
        public Reader(Map<String, Double>  plateHistogram, SnippetPlateReader clientReader) {
            this(clientReader.getAverageLatency(), plateHistogram, clientReader.getReadCount());
        }

        public Reader(double averageProcessingTime, Map<String, Double>  plateHistogram, int framesProcessed) {
            this.averageProcessingTime = averageProcessingTime;
            // Keeps the map MapUtils.sortByValue returns, whose iteration order decides the chosen
            // plate below.
            this.plateHistogram = MapUtils.sortByValue(plateHistogram);
            // Takes the first key in that order; an empty histogram gives "", and a histogram of
            // just "ABC" mapped to 3.0 gives "ABC".
            this.plate = this.plateHistogram.size() > 0 ? (String) this.plateHistogram.keySet().toArray()[0] : "";
            this.framesProcessed = framesProcessed;
        }

        @Override
        public String toString() {
            return "Reader{" +
                    "averageProcessingTime=" + averageProcessingTime +
                    ", plateHistogram=" + plateHistogram +
                    ", plate='" + plate + '\'' +
                    ", framesProcessed=" + framesProcessed +
                    '}';
        }

        /**
         * Histograms are compared with Map.equals, which ignores entry order, and the chosen plate
         * is compared separately.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Reader)) return false;

            Reader reader = (Reader) o;

            if (Double.compare(reader.averageProcessingTime, averageProcessingTime) != 0)
                return false;
            if (framesProcessed != reader.framesProcessed) return false;
            if (plateHistogram != null ? !plateHistogram.equals(reader.plateHistogram) : reader.plateHistogram != null)
                return false;
            return plate != null ? plate.equals(reader.plate) : reader.plate == null;

        }

        /**
         * Uses the same four fields as equals, so equal readers hash alike.
         */
        @Override
        public int hashCode() {
            int result;
            long temp;
            temp = Double.doubleToLongBits(averageProcessingTime);
            result = (int) (temp ^ (temp >>> 32));
            result = 31 * result + (plateHistogram != null ? plateHistogram.hashCode() : 0);
            result = 31 * result + (plate != null ? plate.hashCode() : 0);
            result = 31 * result + framesProcessed;
            return result;
        }
    }

    public static class Detector {

        public final Map<String, Double> stateHistogram;
        public final double averageProcessingTime;
        public final double focusScoreThreshold;
        public final double confidenceThreshold;
        public final int framesProcessed;
        public final String state;

        /**
         * Note the argument order: here confidence comes third, but the full constructor takes
         * average latency third and confidence fourth, and this call inserts the detector's
         * latency between them.
         */
        public Detector(Map<String, Double> stateHistogram, double detectorFocusScoreThreshold, double detectorConfidenceThreshold, MftDetector clientDetector) {
            this(stateHistogram, detectorFocusScoreThreshold, clientDetector.getAverageLatency(), detectorConfidenceThreshold, clientDetector.getDetectionCount());
        }

        public Detector(Map<String, Double> stateHistogram, double detectorFocusScoreThreshold, double averageProcessingTime, double confidenceThreshold, int framesProcessed) {
            // The detector's chosen state is taken from the sorted order, just as the reader's
            // plate is.
            this.stateHistogram = MapUtils.sortByValue(stateHistogram);
            this.focusScoreThreshold = detectorFocusScoreThreshold;
            this.averageProcessingTime = averageProcessingTime;
            this.confidenceThreshold = confidenceThreshold;
            this.framesProcessed = framesProcessed;
            // An empty state histogram gives "".
            this.state = this.stateHistogram.size() > 0 ? (String) this.stateHistogram.keySet().toArray()[0] : "";
        }

        @Override
        public String toString() {
            return "Detector{" +
                    "stateHistogram=" + stateHistogram +
                    ", focusScoreThreshold=" + focusScoreThreshold +
                    ", averageProcessingTime=" + averageProcessingTime +
                    ", confidenceThreshold=" + confidenceThreshold +
                    ", framesProcessed=" + framesProcessed +
                    ", state='" + state + '\'' +
                    '}';
        }

        /**
         * Double fields use Double.compare, so NaN values compare equal, matching the bit-based
         * hashing below.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Detector)) return false;

            Detector detector = (Detector) o;

            if (Double.compare(detector.focusScoreThreshold, focusScoreThreshold) != 0)
                return false;
            if (Double.compare(detector.averageProcessingTime, averageProcessingTime) != 0)
                return false;
            if (Double.compare(detector.confidenceThreshold, confidenceThreshold) != 0)
                return false;
            if (framesProcessed != detector.framesProcessed) return false;
            if (stateHistogram != null ? !stateHistogram.equals(detector.stateHistogram) : detector.stateHistogram != null)
                return false;
            return state != null ? state.equals(detector.state) : detector.state == null;

        }

        /**
         * Uses the same six fields as equals, each folded in with a multiplier of 31.
         */
        @Override
        public int hashCode() {
            int result;
            long temp;
            result = stateHistogram != null ? stateHistogram.hashCode() : 0;
            temp = Double.doubleToLongBits(focusScoreThreshold);
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(averageProcessingTime);
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(confidenceThreshold);
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            result = 31 * result + framesProcessed;
            result = 31 * result + (state != null ? state.hashCode() : 0);
            return result;
        }
    }

    /**
     * Stores the parts as given; any of them may be null, which equals, hashCode and toString all
     * tolerate.
     */
    public ClientPlateReader(String uuid, Reader reader, double finalSnapScaleFactor, Detector detector, String version) {
        this.uuid = uuid;
        this.reader = reader;
        this.finalSnapScaleFactor = finalSnapScaleFactor;
        this.detector = detector;
        this.version = version;
    }

    /**
     * Compares the scale factor with Double.compare and delegates to the nested types' equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ClientPlateReader)) return false;

        ClientPlateReader that = (ClientPlateReader) o;

        if (Double.compare(that.finalSnapScaleFactor, finalSnapScaleFactor) != 0) return false;
        if (uuid != null ? !uuid.equals(that.uuid) : that.uuid != null) return false;
        if (reader != null ? !reader.equals(that.reader) : that.reader != null) return false;
        if (detector != null ? !detector.equals(that.detector) : that.detector != null)
            return false;
        return version != null ? version.equals(that.version) : that.version == null;

    }

    /**
     * Uses the same five fields as equals, so equal readers hash alike.
     */
    @Override
    public int hashCode() {
        int result;
        long temp;
        result = uuid != null ? uuid.hashCode() : 0;
        result = 31 * result + (reader != null ? reader.hashCode() : 0);
        temp = Double.doubleToLongBits(finalSnapScaleFactor);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (detector != null ? detector.hashCode() : 0);
        result = 31 * result + (version != null ? version.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ClientPlateReader{" +
                "uuid='" + uuid + '\'' +
                ", reader=" + reader +
                ", finalSnapScaleFactor=" + finalSnapScaleFactor +
                ", detector=" + detector +
                ", version='" + version + '\'' +
                '}';
    }
}
