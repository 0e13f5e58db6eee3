package fr.valtavik.casinodrive.data.common.entities;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Request body carrying a single empty "data" property.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class EmptyBody {

   /**
    * An empty string rather than null, so NON_NULL still writes the "data" property.
    */
   @JsonProperty("data")
   String data = "";

}
