package com.melrovex.app.features.debug.payload.database;

public class PayloadDbSchema {
    public static final class PayloadTable {
        public static final String NAME = "payload";

        /**
         * The raw queries spell these names literally, so a rename here must be repeated there.
         */
        public static final class Columns {
            protected static final String ID = "id";
            protected static final String API_NAME = "api_name";
            protected static final String TIME_TAKEN = "time_taken";
            protected static final String SIZE_OF_RESPONSE = "size_of_response";
            protected static final String TIME_STAMP = "time_stamp";
        }
    }
}
