/*
 * Wraps one string as a JSON request body with the single key DATA; because of NON_NULL, a null
 * string leaves the key out and the body becomes an empty object.
 */
package fr.valtavik.casinodrive.data.orders.network;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class CallbackAtosRequestBody {
    @JsonProperty("DATA")
    String data;

    public CallbackAtosRequestBody(String data) {
        this.data = data;
    }
}
