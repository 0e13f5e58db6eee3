/*
 * Size keys used to select product images.
 */
package fr.valtavik.casinodrive.domain.product.models;

public enum ProductImageSize {
    small, medium, large
}
