/*
 * Mutable holder for one dated graph point: a Long date with a display label, plus three
 * GraphDataEntry slots named voice, data and messages, each pairing a Double charge with a Long
 * duration. Every field starts null, and nothing here ties the label to the date.
 */
package com.melbelia.data.bean.graphs;

public class GraphEntry {

    /**
     * Being a non-static inner class, code outside GraphEntry can only create one through an
     * existing instance, as in entry.new GraphDataEntry().
     */
    public class GraphDataEntry {
        private Double charge;
        private Long duration;

        public GraphDataEntry() {

        }

        public Double getCharge() {
            return charge;
        }

        public void setCharge(Double charge) {
            this.charge = charge;
        }

        public Long getDuration() {
            return duration;
        }

        public void setDuration(Long duration) {
            this.duration = duration;
        }
    }

    private Long date;
    private String dateLabel;
    private GraphDataEntry voice;
    private GraphDataEntry data;
    private GraphDataEntry messages;

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public String getDateLabel() {
        return dateLabel;
    }

    public void setDateLabel(String dateLabel) {
        this.dateLabel = dateLabel;
    }

    public GraphDataEntry getVoice() {
        return voice;
    }

    public void setVoice(GraphDataEntry voice) {
        this.voice = voice;
    }

    public GraphDataEntry getData() {
        return data;
    }

    public void setData(GraphDataEntry data) {
        this.data = data;
    }

    public GraphDataEntry getMessages() {
        return messages;
    }

    public void setMessages(GraphDataEntry messages) {
        this.messages = messages;
    }
}
