/*
 * Stand-in for every server the app talks to (feeds, server clock, signup, GCM app server and
 * images), none of which can be had here. One JDK-only HTTP server answers all their host names;
 * stubs/hosts points those names at this machine. It reads its catalog from stubs/data, or from
 * the folder the setting "servidor.dados" names. Run it alone with
 *   java stubs/java/servidor/ServidorStub.java [porta]
 * or start it in-process with iniciar(porta).
 */
package servidor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class ServidorStub {

	/** Every form posted to signup, register and unregister, oldest first, with its "caminho". */
	public static final List<Map<String, String>> recebidos = Collections.synchronizedList(new ArrayList<Map<String, String>>());

	/** The regIds the GCM app server holds now. */
	public static final Set<String> registrados = Collections.synchronizedSet(new LinkedHashSet<String>());

	private static final int POR_PAGINA = 50;

	private static HttpServer servidor;

	public static void main(String[] args) throws IOException {
		iniciar(args.length > 0 ? Integer.parseInt(args[0]) : 80);
		System.out.println("ServidorStub ouvindo na porta " + servidor.getAddress().getPort());
	}

	public static synchronized void iniciar(int porta) throws IOException {
		if (servidor != null)
			return;
		servidor = HttpServer.create(new InetSocketAddress(porta), 0);
		servidor.createContext("/", ServidorStub::atende);
		servidor.start();
	}

	private static void atende(HttpExchange troca) throws IOException {
		try {
			String caminho = troca.getRequestURI().getPath();
			Map<String, String> consulta = campos(troca.getRequestURI().getRawQuery());
			String corpo = new String(troca.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			String resposta;
			// The setting "servidor.falha" names a path that answers 500, as a server in trouble.
			if (caminho.equals(System.getProperty("servidor.falha"))) {
				envia(troca, 500, "text/plain", new byte[0]);
				return;
			}
			switch (caminho) {
				case "/app/server_clock": resposta = relogio(); break;
				case "/mobile/get_coupon": resposta = cupons(consulta); break;
				case "/mobile/get_store": resposta = entidades("lojas.txt", "store"); break;
				case "/mobile/get_category": resposta = entidades("categorias.txt", "category"); break;
				case "/mobile/get_brand": resposta = entidades("marcas.txt", "brand"); break;
				case "/mobile/signup":
				case "/GCMServer/register":
				case "/GCMServer/unregister": resposta = recebe(caminho, campos(corpo)); break;
				default: arquivo(troca, caminho); return;
			}
			// UTF-8 bytes with no charset named: the app reads them as ISO-8859-1 and converts back.
			envia(troca, 200, "text/xml", resposta.getBytes(StandardCharsets.UTF_8));
		} catch (RuntimeException e) {
			e.printStackTrace();
			envia(troca, 500, "text/plain", new byte[0]);
		}
	}

	/** Now, or the local time that the setting "servidor.relogio" gives (2026-11-20T14:20:45). */
	private static String relogio() {
		String ajuste = System.getProperty("servidor.relogio");
		Date agora = ajuste == null ? new Date()
				: Date.from(LocalDateTime.parse(ajuste).atZone(ZoneId.systemDefault()).toInstant());
		return new SimpleDateFormat("MMM d, yyyy HH:mm:ss", Locale.US).format(agora);
	}

	/** A page of 50 coupons, of all or of those whose store, category or brand is "linkcode". */
	private static String cupons(Map<String, String> consulta) throws IOException {
		Map<String, String> lojas = new LinkedHashMap<String, String>();
		for (String[] loja : linhas("lojas.txt"))
			lojas.put(loja[1], loja[0]);
		String filtro = consulta.get("linkcode");
		List<String[]> escolhidos = new ArrayList<String[]>();
		for (String[] c : linhas("cupons.txt"))
			if (filtro == null || filtro.equals(c[2]) || filtro.equals(c[3]) || filtro.equals(c[4]))
				escolhidos.add(c);
		int inicio = Integer.parseInt(consulta.getOrDefault("page", "0")) * POR_PAGINA;
		StringBuilder xml = new StringBuilder("<root>");
		for (int i = inicio; i < Math.min(inicio + POR_PAGINA, escolhidos.size()); i++) {
			String[] c = escolhidos.get(i);
			xml.append("<coupon>").append(elemento("description", c[0])).append(elemento("linkcode", c[1]));
			xml.append("<store>").append(elemento("name", lojas.get(c[2]))).append(elemento("linkcode", c[2])).append("</store>");
			String preco = elemento("original_value", c[5]) + elemento("promotional_value", c[6]) + elemento("percent_discount", c[7]);
			if (!preco.isEmpty())
				xml.append("<price>").append(preco).append("</price>");
			xml.append(elemento("tiny_url", c[8])).append("</coupon>");
		}
		return xml.append("</root>").toString();
	}

	private static String entidades(String arquivo, String no) throws IOException {
		StringBuilder xml = new StringBuilder("<root>");
		for (String[] e : linhas(arquivo))
			xml.append('<').append(no).append('>').append(elemento("name", e[0])).append(elemento("linkcode", e[1]))
					.append(elemento("image_url", e[2])).append(elemento("ranking", e[3])).append("</").append(no).append('>');
		return xml.append("</root>").toString();
	}

	private static String recebe(String caminho, Map<String, String> form) {
		form.put("caminho", caminho);
		recebidos.add(form);
		if (caminho.endsWith("/register"))
			registrados.add(form.get("regId"));
		else if (caminho.endsWith("/unregister"))
			registrados.remove(form.get("regId"));
		System.out.println("ServidorStub recebeu " + form);
		return "ok";
	}

	/** Images and any other file of the data folder; 404 when there is none. */
	private static void arquivo(HttpExchange troca, String caminho) throws IOException {
		Path pasta = dados().toAbsolutePath().normalize();
		Path arquivo = pasta.resolve(caminho.substring(1)).normalize();
		if (arquivo.startsWith(pasta) && Files.isRegularFile(arquivo))
			envia(troca, 200, Files.probeContentType(arquivo), Files.readAllBytes(arquivo));
		else
			envia(troca, 404, "text/plain", new byte[0]);
	}

	private static Path dados() {
		return Paths.get(System.getProperty("servidor.dados", "stubs/data"));
	}

	/** The catalog file's rows, split on "|"; blank lines and lines starting with # are skipped. */
	private static List<String[]> linhas(String arquivo) throws IOException {
		List<String[]> linhas = new ArrayList<String[]>();
		for (String linha : Files.readAllLines(dados().resolve(arquivo), StandardCharsets.UTF_8))
			if (!linha.isBlank() && !linha.startsWith("#"))
				linhas.add(linha.split("\\|", -1));
		return linhas;
	}

	/** An empty value leaves the element out, as a feed does for a missing field. */
	private static String elemento(String nome, String valor) {
		if (valor == null || valor.isEmpty())
			return "";
		String texto = valor.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
		return "<" + nome + ">" + texto + "</" + nome + ">";
	}

	private static Map<String, String> campos(String texto) {
		Map<String, String> campos = new LinkedHashMap<String, String>();
		if (texto != null && !texto.isEmpty())
			for (String par : texto.split("&")) {
				String[] kv = par.split("=", 2);
				campos.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
						kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
		return campos;
	}

	private static void envia(HttpExchange troca, int status, String tipo, byte[] corpo) throws IOException {
		if (tipo != null)
			troca.getResponseHeaders().set("Content-Type", tipo);
		troca.sendResponseHeaders(status, corpo.length == 0 ? -1 : corpo.length);
		OutputStream saida = troca.getResponseBody();
		saida.write(corpo);
		saida.close();
	}
}
