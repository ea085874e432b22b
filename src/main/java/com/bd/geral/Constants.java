/*
 * Shared compile-time constants for the app: keys grouped by prefix, table and column names, XML
 * element names used as XStream aliases, service endpoints, tab indices, Portuguese user texts,
 * and option and broadcast identifiers. Every member is public static final, so the class holds no
 * state.
 */
package com.bd.geral;

public class Constants 
{
	/**
	 * Keys grouped under the CADASTRO_ prefix, each a lower-case string; CADASTRO_KEY_WORD has the
	 * value "user", not one matching its own name.
	 */
	public static final String CADASTRO_PROVIDER = "provider";
	public static final String CADASTRO_MANUFACTURE = "manufacture";
	public static final String CADASTRO_MODEL = "model";
	public static final String CADASTRO_OS = "os";
	public static final String CADASTRO_SCREEN = "screen";
	public static final String CADASTRO_EMAIL = "email";
	public static final String CADASTRO_KEY_WORD = "user";
	
	/**
	 * Table names in upper case; the COLUNA_ constants below share the LOJA, CUPOM, CATEGORIA and
	 * MARCA suffixes with them, and COLUNA_ID carries no suffix.
	 */
	public static final String TABELA_CUPOM = "CUPOM";
	public static final String TABELA_LOJA = "LOJA";
	public static final String TABELA_CUPOM_ENTIDADE = "CUPOM_ENTIDADE";
	public static final String TABELA_CATEGORIA = "CATEGORIA";
	public static final String TABELA_MARCA = "MARCA";
	
	public static final String COLUNA_ID = "ID";
	public static final String COLUNA_NOME_LOJA = "NOME_LOJA";
	public static final String COLUNA_RANKING_LOJA = "RANKING_LOJA";
	public static final String COLUNA_IMAGEM_LOJA = "IMAGEM_LOJA";
	public static final String COLUNA_LINK_CODE_LOJA = "LINK_CODE_LOJA";
	public static final String COLUNA_TINY_URL_CUPOM = "TINY_URL_CUPOM";
	
	public static final String COLUNA_DESCRICAO_CUPOM = "DESCRICAO_CUPOM";
	public static final String COLUNA_RANKING_CUPOM = "RANKING_CUPOM";
	public static final String COLUNA_IMAGEM_CUPOM = "IMAGEM_CUPOM";
	public static final String COLUNA_LINK_CODE_CUPOM = "LINK_CODE_CUPOM";
	public static final String COLUNA_LINK_CODE_LOJA_CUPOM = "LINK_CODE_LOJA_CUPOM";
	public static final String COLUNA_NOME_LOJA_CUPOM = "NOME_LOJA_CUPOM";
	public static final String COLUNA_PRECO_ORIGINAL_CUPOM = "PRECO_ORIGINAL_CUPOM";
	public static final String COLUNA_PRECO_PROMOCIONAL_CUPOM = "PRECO_PROMOCIONAL_CUPOM";
	public static final String COLUNA_DESCONTO_PERCENTUAL_CUPOM = "DESCONTO_PERCENTUAL_CUPOM";
	
	public static final String COLUNA_DESCRICAO_CATEGORIA = "DESCRICAO_CATEGORIA";
	public static final String COLUNA_NOME_CATEGORIA = "NOME_CATEGORIA";
	public static final String COLUNA_RANKING_CATEGORIA = "RANKING_CATEGORIA";
	public static final String COLUNA_LINK_CODE_CATEGORIA = "LINK_CODE_CATEGORIA";
	public static final String COLUNA_IMAGEM_CATEGORIA = "IMAGEM_CATEGORIA";
	
	public static final String COLUNA_DESCRICAO_MARCA = "DESCRICAO_MARCA";
	public static final String COLUNA_NOME_MARCA = "NOME_MARCA";
	public static final String COLUNA_RANKING_MARCA = "RANKING_MARCA";
	public static final String COLUNA_LINK_CODE_MARCA = "LINK_CODE_MARCA";
	public static final String COLUNA_IMAGEM_MARCA = "IMAGEM_MARCA";
	
	/**
	 * ManipulaXML passes NODE_ROOT, NODE_CUPOM, NODE_CUPOM_LOJA and NODE_CUPOM_PRECO to
	 * XStream.alias. The root then parses as an ArrayList, and coupon, store and price elements
	 * parse as Coupon, Store and Price. Changing a value here changes which element names parse.
	 */
	public static final String NODE_ROOT = "root";
	public static final String NODE_CUPOM_LOJA = "store"; 
	public static final String NODE_CUPOM_PRECO = "price";
	
	/**
	 * NODE_LOJA has the same value as NODE_CUPOM_LOJA. Values like these can be passed to
	 * ManipulaXML.getEntidade as the element name that maps to Entidade.
	 */
	public static final String NODE_CUPOM = "coupon"; 
	public static final String NODE_CATEGORIA = "category";
	public static final String NODE_MARCA = "brand";
	public static final String NODE_LOJA = "store";
	
	/**
	 * Addresses that ManipulaXML.getXmlFromUrl fetches by POST; URL_XML_CUPOM_ENTIDADE and
	 * URL_XML_CUPOM hold the same value.
	 */
	public static final String URL_XML_CUPOM_ENTIDADE = "http://www.ofertas.example/mobile/get_coupon";
	public static final String URL_XML_CUPOM = "http://www.ofertas.example/mobile/get_coupon";
	public static final String URL_XML_CATEGORIA = "http://www.ofertas.example/mobile/get_category";
	public static final String URL_XML_MARCA = "http://www.ofertas.example/mobile/get_brand";
	public static final String URL_XML_LOJA = "http://www.ofertas.example/mobile/get_store";
	
	/**
	 * Tab indices, consecutive from 0 to 4, so each can double as a position.
	 */
	public static final int ABA_DESTAQUE = 0;
	public static final int ABA_LOJA = 1;
	public static final int ABA_CATEGORIA = 2;
	public static final int ABA_MARCA = 3;
	public static final int ABA_CUPOM_ENTIDADE = 4;
	
	/**
	 * Texts shown to the user in Portuguese; the MENSAGEM_ ones are bodies and the TITULO_ ones
	 * further down are titles.
	 */
	public static final String MENSAGEM_BAIXANDO_XML = "Carregando Cupons";
	public static final String MENSAGEM_BANCO_VAZIO = "Nenhum dado encontrado. Tente novamente mais tarde.";
	
	public static final String MENSAGEM_CADASTRO = "Cadastro realizado com sucesso.";
	public static final String MENSAGEM_CADASTRANDO = "Cadastrando...";
	public static final String MENSAGEM_FALHA_CONEXAO = "É necessário conexão com a internet para continuar.";
	public static final String MENSAGEM_FALHA_CADASTRO = "Houve uma falha ao efetuar o cadastro. Tente novamente mais tarde.";
	public static final String MENSAGEM_RECUPERANDO_HORA = "Recuperando Hora do Servidor...";
	
	public static final String TITULO_FALHA_CONEXAO = "Falha na conexão.";
	public static final String TITULO_CADASTRO = "Cadastrado com sucesso.";
	public static final String TITULO_FALHA_CADASTRO = "Falha no cadastro.";
	
	public static final String URL_HORA = "http://www.ofertas.example/app/server_clock";
	public static final String URL_CADASTRO = "http://www.ofertas.example/mobile/signup";
	public static final String URL_BUSCA = "ofertas.example";
	
    /**
     * A server base address and a sender id, followed by two option codes, 0 and 1, named after
     * the clock and signup requests.
     */
    public static final String SERVER_URL = "http://192.168.1.100:8080/GCMServer";
    public static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
    public static final int OPCAO_HORA = 0;
    public static final int OPCAO_CADASTRO = 1;
    
    /**
     * An action name and the key of its extra; both are plain strings, so sender and receiver must
     * use exactly these values.
     */
    public static final String DISPLAY_MESSAGE_ACTION = "com.busca.telas.DISPLAY_MESSAGE";
    public static final String EXTRA_MESSAGE = "message";
}
