/*
 * Declares a final subclass of b_2 that adds no members of its own.
 */
package vn.brirobex.meet;

import v.b_2;

public final class ChatFileProvider extends b_2 {
}
