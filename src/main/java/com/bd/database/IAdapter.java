package com.bd.database;

/**
 * Any of the list adapters, so that BuscaDescontos can hand each one to the same ListView.
 */
public interface IAdapter {
}
