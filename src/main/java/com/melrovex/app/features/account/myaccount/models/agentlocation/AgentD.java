package com.melrovex.app.features.account.myaccount.models.agentlocation;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The agent's last fix, the route's start and end points and the order's delivery status.
 * Coordinates are text; "0.0" means no fix. Read by Jackson and by Gson, so the field names are
 * the JSON names.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AgentD {
    @JsonProperty("all_point_locations")
    public List<Object> all_point_locations;

    @JsonProperty("agent_point")
    public Point agent_point;

    @JsonProperty("start_point")
    public Point start_point;

    @JsonProperty("end_point")
    public Point end_point;

    @JsonProperty("order_details")
    public OrderDetails order_details;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Point {
        @JsonProperty("address")
        public String address;
        @JsonProperty("latitude")
        public String latitude;
        @JsonProperty("longitude")
        public String longitude;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OrderDetails {
        @JsonProperty("status")
        public String status;
    }

    @Override
    public String toString() {
        return "AgentD{agent_point=" + (agent_point == null ? null : agent_point.latitude + "," + agent_point.longitude)
                + ", status=" + (order_details == null ? null : order_details.status) + '}';
    }
}
