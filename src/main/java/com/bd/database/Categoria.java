/*
 * Category entity: name, link code, image and ranking all come from Entidade.
 */
package com.bd.database;

public class Categoria extends Entidade {
}
