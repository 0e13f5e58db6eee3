package com.zentatix.lib;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One product's variables for TagExecutor.addVariables: id, name, quantity and price, as text.
 * Unset fields are left out.
 */
public class VariableMap {

    public String id;
    public String name;
    public String quantity;
    public String price;

    public Map<String, String> getVariables() {
        Map<String, String> variables = new LinkedHashMap<>();
        if (id != null) variables.put("id", id);
        if (name != null) variables.put("name", name);
        if (quantity != null) variables.put("quantity", quantity);
        if (price != null) variables.put("price", price);
        return variables;
    }
}
