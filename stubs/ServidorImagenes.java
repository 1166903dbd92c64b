/*
 * Stand-in del servidor de imagenes de productos (el real no es parte de este programa). Solo JDK:
 *     java stubs/ServidorImagenes.java [carpeta]      (puerto 3000, carpeta "imagenes" por defecto)
 * POST /api/imagenes_productos (multipart/form-data: "id" e "imagen") guarda la imagen con su id como
 * nombre, reemplazando la anterior; GET /api/imagenes_productos/{id} la devuelve (404 si no hay).
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

public class ServidorImagenes {

    static Path carpeta;

    public static void main(String[] args) throws IOException {
        carpeta = Files.createDirectories(Path.of(args.length > 0 ? args[0] : "imagenes"));
        HttpServer servidor = HttpServer.create(new InetSocketAddress(3000), 0);
        servidor.createContext("/api/imagenes_productos", ServidorImagenes::atender);
        servidor.start();
        System.out.println("servidor de imagenes en el puerto 3000, carpeta " + carpeta.toAbsolutePath());
    }

    static void atender(HttpExchange ex) throws IOException {
        try (ex) {
            String[] ruta = ex.getRequestURI().getPath().split("/");
            if (ex.getRequestMethod().equals("POST")) {
                guardar(ex);
            } else if (ruta.length == 4 && ruta[3].matches("\\d+") && Files.exists(carpeta.resolve(ruta[3]))) {
                byte[] imagen = Files.readAllBytes(carpeta.resolve(ruta[3]));
                ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
                responder(ex, 200, imagen);
            } else {
                responder(ex, 404, "no existe".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /** Separa las partes del multipart por su boundary y guarda la parte "imagen" bajo el valor de "id". */
    static void guardar(HttpExchange ex) throws IOException {
        String tipo = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] cuerpo = ex.getRequestBody().readAllBytes();
        if (tipo == null || !tipo.contains("boundary=")) {
            responder(ex, 400, "falta el boundary".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] separador = ("--" + tipo.substring(tipo.indexOf("boundary=") + 9).replace("\"", ""))
                .getBytes(StandardCharsets.ISO_8859_1);
        String id = null;
        byte[] imagen = null;
        int desde = buscar(cuerpo, separador, 0);
        while (desde >= 0) {
            int inicio = desde + separador.length + 2; // salta el separador y su CRLF
            int hasta = buscar(cuerpo, separador, inicio);
            if (hasta < 0) {
                break;
            }
            int finCabecera = buscar(cuerpo, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), inicio);
            String cabecera = new String(cuerpo, inicio, finCabecera - inicio, StandardCharsets.ISO_8859_1);
            byte[] valor = Arrays.copyOfRange(cuerpo, finCabecera + 4, hasta - 2); // sin el CRLF final
            if (cabecera.contains("name=\"id\"")) {
                id = new String(valor, StandardCharsets.UTF_8).trim();
            } else if (cabecera.contains("name=\"imagen\"")) {
                imagen = valor;
            }
            desde = hasta;
        }
        if (id == null || !id.matches("\\d+") || imagen == null) {
            responder(ex, 400, "faltan id o imagen".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Files.write(carpeta.resolve(id), imagen);
        responder(ex, 200, ("imagen " + id + " guardada").getBytes(StandardCharsets.UTF_8));
    }

    static int buscar(byte[] datos, byte[] patron, int desde) {
        for (int i = Math.max(desde, 0); i <= datos.length - patron.length; i++) {
            int j = 0;
            while (j < patron.length && datos[i + j] == patron[j]) {
                j++;
            }
            if (j == patron.length) {
                return i;
            }
        }
        return -1;
    }

    static void responder(HttpExchange ex, int estado, byte[] cuerpo) throws IOException {
        ex.sendResponseHeaders(estado, cuerpo.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(cuerpo);
        }
    }
}
