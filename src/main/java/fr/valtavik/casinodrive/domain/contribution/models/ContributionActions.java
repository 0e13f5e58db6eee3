/*
 * Models one action of a contribution: a label, optional HTML content, products and a type. Only
 * the HTML form also carries a front label and custom data. The first constructor takes the type
 * from the caller and leaves frontLabel and customData null, while the second forces Type.html.
 * The HTML helpers read attribute values out of htmlContent by plain text search rather than by
 * parsing, and getFormattedHtml wraps a bare fragment in a minimal page.
 */
package fr.valtavik.casinodrive.domain.contribution.models;

import android.text.SpannableStringBuilder;

import fr.valtavik.casinodrive.data.contribution.dto.CustomData;
import fr.valtavik.casinodrive.domain.product.models.Product;

import java.util.List;

public class ContributionActions {
    private String label;
    private String htmlContent;
    private List<Product> products;
    private Type type;
    private String frontLabel;
    private List<CustomData> customData;

    public ContributionActions(String label, String htmlContent, List<Product> products, Type type) {
        this.label = label;
        this.htmlContent = htmlContent;
        this.products = products;
        this.type = type;
        this.frontLabel = null;
        this.customData= null;
    }

    public ContributionActions(String label, String htmlContent, List<Product> products, String frontLabel, List<CustomData> customData) {
        this.label = label;
        this.htmlContent = htmlContent;
        this.products = products;
        this.type = Type.html;
        this.frontLabel = frontLabel;
        this.customData = customData;
    }

    // Returns the text between the given prefix and the next double quote in the HTML content
    private String extractAttribute(String attribute) {
        // Null content gives null, but content without the prefix, or without a closing quote
        // after it, gives an empty string, so callers must handle both results.
        if(htmlContent == null) return null;
        if (!htmlContent.contains(attribute)) {
            return "";
        }
        // Only the first occurrence counts, so content with two links yields the first href.
        // String.contains and indexOf are case-sensitive, so HREF=" is not found.
        int indexOfStart = htmlContent.indexOf(attribute) + attribute.length();
        int indexOfEnd = htmlContent.indexOf('"', indexOfStart);
        if (indexOfEnd < 0) return "";
        return htmlContent.substring(indexOfStart, indexOfEnd).trim();
    }

    public List<CustomData> getCustomData() {
        return customData;
    }

    public String getFormattedHtml () {
        if(htmlContent == null) return "";
        // Content that already has a body tag is treated as a full page and returned untouched. A
        // fragment such as <p>Hi</p> becomes a head with an image style, then a margin-free body
        // containing <p>Hi</p>. The style shrinks images to the view width.
        if (htmlContent.contains("<body")) return htmlContent;
        SpannableStringBuilder formattedHtmlContent = new SpannableStringBuilder();
        formattedHtmlContent.append("<head>");
        formattedHtmlContent.append("<style>img{display: inline; height: auto; max-width: 100%;}</style>");
        formattedHtmlContent.append("</head>");
        formattedHtmlContent.append("<body style=\"margin: 0; padding: 0\">");
        formattedHtmlContent.append(htmlContent);
        formattedHtmlContent.append("</body>");
        return formattedHtmlContent.toString();
    }

    public String getFrontLabel() {
        return frontLabel;
    }

    public String getHrefFromHtmlContent() {
        return extractAttribute("href=\"");
    }

    public String getHtmlContent() {
        return htmlContent;
    }

    public String getImgUrlFromHtmlContent() {
        // This matches only when src directly follows <img and a single space, so <img alt=""
        // src="x"> gives an empty string.
        return extractAttribute("<img src=\"");
    }

    public String getLabel() {
        return label;
    }

    public List<Product> getProducts() {
        return products;
    }

    public String getTargetFromHtmlContent() {
        return extractAttribute("target=\"");
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public enum Type {
        cookie_settings,
        html,
        url
    }
}
