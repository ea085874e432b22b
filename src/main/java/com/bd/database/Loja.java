/*
 * Store entity: all its fields and accessors come from Entidade.
 */
package com.bd.database;

public class Loja extends Entidade {
}
