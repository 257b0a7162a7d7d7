/*
 * getItems hands back the stored list itself, not a copy.
 */
package garteto;

import java.util.List;

/**
 * One page of templates from the template server.
 */
public class TemplateResponse {
    private List<TemplateItem> items;

    public List<TemplateItem> getItems() {
        return items;
    }
}
