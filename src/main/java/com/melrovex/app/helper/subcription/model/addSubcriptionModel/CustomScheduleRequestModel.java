package com.melrovex.app.helper.subcription.model.addSubcriptionModel;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomScheduleRequestModel {

   public List<String> days = null;
   public String schedule_type;
   public String dayss;

   /**
    * A non-empty days list goes out as a JSON array under "days". Otherwise the dayss string is
    * sent under the same key. A null dayss leaves the key out.
    */
   public JSONObject toCustomScheduleJObject(){

       JSONObject jCustomneJObject = new JSONObject();
       JSONArray jArray = new JSONArray();
       try {
           if(days!=null && days.size()>0) {
               for (int i = 0; i < days.size(); i++) {
                   jArray.put(days.get(i));
               }
               jCustomneJObject.put("days", jArray);
               jCustomneJObject.put("schedule_type", schedule_type);
           }
           else
           {
               jCustomneJObject.put("schedule_type", schedule_type);
               jCustomneJObject.put("days", dayss);
           }
       } catch (JSONException e) {
           e.printStackTrace();
       }

       return jCustomneJObject;
   }

}
