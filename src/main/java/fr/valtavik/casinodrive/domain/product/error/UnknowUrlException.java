/*
 * A checked IOException subtype with no added state or constructors.
 */
package fr.valtavik.casinodrive.domain.product.error;

import java.io.IOException;

public class UnknowUrlException extends IOException {

}
